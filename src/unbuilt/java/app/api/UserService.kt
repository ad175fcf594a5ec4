package app.api

import app.model2.DisplayableEvent2
import app.model2.Page2
import fo.m_2
import java.util.UUID

interface UserService {
    /**
     * Lookups here take no account id. get resolves by the event id alone.
     */
    fun get(id: UUID, useCache: Boolean = true): m_2<DisplayableEvent2>

    fun getActives(page: Int, size: Int, useCache: Boolean = true): m_2<Page2<DisplayableEvent2>>
}
