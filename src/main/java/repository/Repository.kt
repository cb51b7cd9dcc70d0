package repository

typealias Repository = app.dalnelix.PreferenceStore
