/*
 * A mutable picker request that defaults to ImageOnlyMediaType, one item and
 * DefaultPickerContract; callers change fields before use.
 */
package picker

import pickertypes.DefaultPickerContract
import pickertypes.ImageOnlyMediaType

/** What the photo picker is asked for: the media type, how many items, and the contract. */
class PickerOptions {
  var mediaType: ImageOnlyMediaType = ImageOnlyMediaType.INSTANCE
  var maxItems: Int = 1
  var pickerContract: DefaultPickerContract = DefaultPickerContract.INSTANCE
}
