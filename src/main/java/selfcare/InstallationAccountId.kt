package selfcare

import java.util.UUID
import session.Installation

/**
 * The signed-in account's id, under the name the self-care presenter reads it by.
 */
internal val Installation.accountId: UUID?
    get() = id
