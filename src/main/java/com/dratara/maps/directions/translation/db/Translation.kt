package com.dratara.maps.directions.translation.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved translation: the language names, the input, the result and when it was made.
 */
@Entity
data class Translation(
    val fromLanguage: String,
    val toLanguage: String,
    val text: String,
    val translatedText: String?,
    val time: String
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
