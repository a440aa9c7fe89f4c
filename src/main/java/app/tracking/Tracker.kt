package app.tracking

/** A tracker that reports app events to a third-party attribution SDK. */
interface Tracker
