package attachments

import androidx.fragment.app.Fragment

/**
 * Base of the self-care attachment picker screen (SelfCareDepositAttachmentFragment).
 */
abstract class BaseAttachmentFragment : Fragment()
