/*
 * Concrete entity class that adds no members; its behaviour comes entirely from
 * CmPancardGroup_Gen.
 */
package com.norritec.cm.domain.tdstcs.maintObj;

public class CmPancardGroup_Impl extends CmPancardGroup_Gen {
}
