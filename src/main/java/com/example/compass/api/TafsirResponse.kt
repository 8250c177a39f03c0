package com.example.compass.api

// Root response class
data class TafsirResponse(
    val tafsir: TafsirData
)
