/*
 * Reads a survey question's choice and carries its selection state for Compose.
 */
package kz.zenraria.app.data.remote.surveys.dto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.gson.annotations.SerializedName

/** parentId is its question's id. The defaults give Gson a no-argument constructor, so isSelected is set. */
data class Option(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("content") val content: String = "",
    @SerializedName("parent_id") val parentId: Int? = null
) {
    /**
     * Transient keeps the selection out of Gson's reading and writing. Because it is declared in
     * the body, it is also left out of equals and hashCode.
     */
    @Transient
    val isSelected: MutableState<Boolean> = mutableStateOf(false)
}
