package app.serial

import com.garviro.sdk.core.model.ServiceFactory
import kotlinx.serialization.json.Json

/**
 * Provide a base set of parameters for internal Serializers that need a Json instance.
 */
open class JsonAwareBase {

    /**
     * Delegate Json object that can be used by derived classes.
     */
    protected val json: Json = ServiceFactory.jsonConverter
}
