package com.cybetra.yami.common.events;

/**
 * A row of a room ranking list was tapped (the ranking sheet closes).
 */
public class RankItemClickEvent {
}
