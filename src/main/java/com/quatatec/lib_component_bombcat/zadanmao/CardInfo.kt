package com.quatatec.lib_component_bombcat.zadanmao

/**
 * 一张卡牌：type 是牌的种类（BombCatManager 给出名字），cardId 区分同种的牌
 */
data class CardInfo(var type: Int = 0, var cardId: String? = null)
