package app.di7

import app.fragment.CreatorFragmentFactory
import dagger.hilt.b_2
import dagger.hilt.e_2

/**
 * Hilt entry point used to reach CreatorFragmentFactory from classes that cannot take constructor
 * injection.
 */
@b_2
@e_2
interface EntryPointProvider {
    /**
     * Nullable, so callers must cope with no factory being bound.
     */
    val provider: CreatorFragmentFactory?
}
