/*
 * Creates a DescriptorWrapper from a given Source.
 */
package app.descriptors;

import source.Source;

public interface DescriptorFactory {

    DescriptorWrapper create(Source descriptorSource);
}
