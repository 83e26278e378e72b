package com.quarevo.scan.zhenguang.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/** Reads an int that Baidu sends either as a number or as a numeric string; null or blank gives 0. */
class BaiduFlexibleIntAdapter : TypeAdapter<Int>() {
    override fun write(out: JsonWriter, value: Int?) {
        out.value(value ?: 0)
    }

    override fun read(reader: JsonReader): Int = when (reader.peek()) {
        JsonToken.NULL -> { reader.nextNull(); 0 }
        // A number sent as a string is trimmed and parsed. " 42 " gives 42, while "abc" and "1.5"
        // give 0.
        JsonToken.STRING -> reader.nextString().trim().toIntOrNull() ?: 0
        else -> reader.nextInt()
    }
}
