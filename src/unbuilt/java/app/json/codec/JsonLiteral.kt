package app.json.codec

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonPrimitive
import quoting.QuotedStrings

class JsonLiteral(
  body: Any, private val quoted: Boolean,
  descriptor: SerialDescriptor? = null
) : JsonPrimitive() {

  /**
   * Descriptor of Json values with inline descriptors (S is [JsonLiteral])
   */
  val descriptor: SerialDescriptor?

  init {
    // Only inline descriptors are accepted; any other non-null descriptor throws
    // IllegalArgumentException here.
    require(descriptor == null || descriptor.isInline)
    this.descriptor = descriptor
  }

  /**
   * Content is the body's toString(), so an Int 42 and a String "42" with the same quoted flag
   * are equal.
   */
  public override val content: String = body.toString()

  public override val isString: Boolean get() = quoted
  public override fun equals(other: Any?): Boolean {

    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as JsonLiteral

    // Equality and hashCode use only isString and content, never the descriptor.
    if (isString != other.isString) return false
    if (content != other.content) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = isString.hashCode()
    result = 31 * result + content.hashCode()
    return result
  }

  override fun toString(): String {
    // When isString holds, the content is written back quoted; otherwise it is emitted verbatim.
    return if (isString) buildString { QuotedStrings.appendQuoted(this, content) } else content
  }
}
