/*
 * ref_id may be absent, and when it is present its value may still be null.
 */
package kz.zenraria.app.common.model

/** The "payloadExtraData" of a push, parsed by Gson; the names follow its JSON keys. */
data class PushContent(val uuid: String, val ref_id: RefId?) {
    data class RefId(val type: String, val value: String?)
}
