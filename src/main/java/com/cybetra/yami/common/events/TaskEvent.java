package com.cybetra.yami.common.events;

/**
 * A task step was done (e.g. a skill avatar uploaded); the task screens reload.
 */
public class TaskEvent {
}
