package app.dialog2

/** Класс для хранения данных связанных с полем ввода в диалоге */
data class DialogInput(
    val hint: String?,
    val prefill: String?,
    val alwaysCall: Boolean,
    val callback: InputCallback?,
)
