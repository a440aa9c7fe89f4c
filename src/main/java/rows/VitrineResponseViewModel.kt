package rows

import com.melvonex.app.features.vitrine.models.VitrineResponse
import com.melvonex.app.models.entities.BaseViewModel

/** Keeps the vitrine pages loaded so far across configuration changes. */
class VitrineResponseViewModel : BaseViewModel<VitrineResponse>()
