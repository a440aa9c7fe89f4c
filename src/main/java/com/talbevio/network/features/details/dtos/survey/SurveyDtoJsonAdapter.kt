/*
 * Reads and writes a whole survey by handing each nested part to its own adapter from the Moshi
 * instance. fromJson passes the answer array to a list adapter and the info and question objects
 * to their adapters. It assembles SurveyDto once the object closes. toJson writes answer, info and
 * question in that order.
 */
package com.talbevio.network.features.details.dtos.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class SurveyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SurveyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("answer", "info", "question")

    /**
     * The parameterized List<AnswerDto> type makes Moshi supply a list adapter that reads each
     * array element with the adapter it resolves for AnswerDto.
     */
    private val answerListAdapter: JsonAdapter<List<AnswerDto>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, AnswerDto::class.java), emptySet(), "answer")

    private val infoAdapter: JsonAdapter<InfoDto?> = moshi.adapter(InfoDto::class.java, emptySet(),
            "info")

    private val questionAdapter: JsonAdapter<QuestionDto?> = moshi.adapter(QuestionDto::class.java,
            emptySet(), "question")

    public override fun fromJson(reader: JsonReader): SurveyDto {
        reader.beginObject()
        var answer: List<AnswerDto>? = null
        var info: InfoDto? = null
        var question: QuestionDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent answer key leaves the list null, while an empty array gives an empty
                // list.
                0 -> answer = answerListAdapter.fromJson(reader)
                1 -> info = infoAdapter.fromJson(reader)
                2 -> question = questionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SurveyDto(
            answer = answer,
            info = info,
            question = question
        )
    }

    public override fun toJson(writer: JsonWriter, value: SurveyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        answerListAdapter.toJson(writer, value.answer)
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.name("question")
        questionAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 prefix characters, 9 for SurveyDto and 1 parenthesis.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("SurveyDto").append(')')
        }
}
