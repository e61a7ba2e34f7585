/*
 * Builds the location names CardLayout stores: one per seat number and one for the pool.
 */
package com.quatatec.lib_component_bombcat.zadanmao

/**
 * CardLayout 中记录的位置名：座位 n 的位置，以及出牌池的位置
 */
object CardLocations {
    const val POOL = "PRODUCE_CARD_POOL_LOCATION"

    fun keyOf(seat: Int): String = "SEAT_LOCATION_$seat"
}
