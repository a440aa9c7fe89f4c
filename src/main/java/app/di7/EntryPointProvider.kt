package app.di7

import app.fragment.CreatorFragmentFactory
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

/**
 * Hilt entry point used to reach CreatorFragmentFactory from classes that cannot take constructor
 * injection.
 */
@EntryPoint
@InstallIn
interface EntryPointProvider {
    /**
     * Nullable, so callers must cope with no factory being bound.
     */
    val provider: CreatorFragmentFactory?
}
