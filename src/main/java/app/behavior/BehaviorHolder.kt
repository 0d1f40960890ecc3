package app.behavior

/** A sheet behavior (side or bottom) whose settling SheetSettleCallback schedules. */
interface BehaviorHolder
