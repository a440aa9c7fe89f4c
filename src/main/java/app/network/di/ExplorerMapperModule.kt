/*
 * Binds each concrete mapper to the generic DataMapper, ListMapper or Mapper type it implements,
 * across the singleton component, so that ExplorerMapper can ask for its parts by interface.
 * DataMapper bindings take a nullable network object, while ListMapper bindings name only element
 * types. Each implementation needs an injectable constructor for Hilt to build it.
 */
package app.network.di

import app.clickaction.NetworkClickAction
import app.content.ClickAction
import app.details.mapper.NetworkLinkMapper
import app.network.mapper2.ActionListMapper
import app.network.mapper2.BadgeListMapper
import app.network.mapper2.BadgesMapper
import app.network.mapper2.GlanceListMapper
import app.network.mapper2.LinksMapper
import app.network.mapper2.ReelOptionsMapper
import app.network.mapper2.SwipeMapper
import app.network.mapper2.TrailerMapper
import com.talbevio.network.features.explorer.NetworkExplorer
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import explorer.Explorer
import transform2.DataMapper
import transform2.ListMapper
import transform2.Mapper

/** The mappers ExplorerMapper is built from. */
@Module
@InstallIn(SingletonComponent::class)
interface ExplorerMapperModule {
    /**
     * Hilt matches a binding by its full generic type, so a change to a type parameter here must
     * match the injection site exactly, or the graph fails to compile.
     */
    @Binds
    fun links(impl: LinksMapper): DataMapper<NetworkExplorer.Links?, Explorer.Links2>

    @Binds
    fun reelOptions(impl: ReelOptionsMapper): DataMapper<NetworkExplorer.ReelOptions?, Explorer.ReelOptions>

    @Binds
    fun swipe(impl: SwipeMapper): DataMapper<NetworkExplorer.ReelOptions.Swipe?, Explorer.ReelOptions.Swipe>

    @Binds
    fun glances(impl: GlanceListMapper): ListMapper<NetworkExplorer.Glance, Explorer.Glance>

    @Binds
    fun badges(impl: BadgesMapper): DataMapper<NetworkExplorer.Glance.Badges?, Explorer.Glance.Badges>

    @Binds
    fun badgeList(impl: BadgeListMapper): ListMapper<NetworkExplorer.Glance.Badges.Badge, Explorer.Glance.Badges.Badge>

    @Binds
    fun actions(impl: ActionListMapper): ListMapper<NetworkExplorer.Glance.Action, Explorer.Glance.Action>

    @Binds
    fun trailer(impl: TrailerMapper): DataMapper<NetworkExplorer.Glance.Trailer?, Explorer.Glance.Trailer2>

    /**
     * Any class in the singleton component that asks for Mapper<NetworkClickAction, ClickAction>
     * receives NetworkLinkMapper, not only ExplorerMapper.
     */
    @Binds
    fun clickAction(impl: NetworkLinkMapper): Mapper<NetworkClickAction, ClickAction>
}
