/*
 * An i0_2 subtype that also exposes a Source through getSource.
 */
package app.descriptors;

import source.Source;

import kotlin.reflect.jvm.internal.impl.descriptors.i0_2;

public interface DescriptorWrapper extends i0_2 {

    Source getSource();
}
