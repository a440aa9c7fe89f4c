/*
 * An empty interface that serves as the injection type for the detail repository.
 */
package com.melvonex.app.features.detail

interface MovieDetailRepository
