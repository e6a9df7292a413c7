/*
 * Concrete hierarchy entity class that adds nothing to the throwing placeholders of
 * CmUPPCLHierarchy_Gen.
 */
package com.norritec.cm.domain.hierarchy;

public class CmUPPCLHierarchy_Impl
    extends CmUPPCLHierarchy_Gen {
}
