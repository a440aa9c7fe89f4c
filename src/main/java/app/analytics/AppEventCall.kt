package app.analytics

/** The app-event sink behind AnalyticsFacade (FirebaseAppEventCall). */
interface AppEventCall
