/*
 * Bridges an EditText's edits into an RxJava stream that carries the full current text after each
 * change.
 */
package app.device

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

object EditTextObservable {
    fun textChanges(editText: EditText): Observable<String> {
        // A PublishSubject emits only to current subscribers, so the existing text and edits made
        // before subscription are not replayed.
        val subject = PublishSubject.create<String>()
        // The watcher is never removed, so it stays attached to the EditText.
        editText.addTextChangedListener(TextChangeWatcher(subject))
        return subject
    }

    private class TextChangeWatcher(private val subject: PublishSubject<String>) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            sequence?.toString()?.let { subject.onNext(it) }
        }

        override fun afterTextChanged(s: Editable?) {}

    }
}
