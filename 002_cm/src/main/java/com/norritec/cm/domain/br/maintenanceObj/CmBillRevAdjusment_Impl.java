package com.norritec.cm.domain.br.maintenanceObj;

/**
 * Place for custom entity behaviour. CmBillRevAdjusment_Per extends this class, so code here sits
 * beneath the persistence layer.
 */
@SuppressWarnings({ "unused", "javadoc" })
public class CmBillRevAdjusment_Impl extends CmBillRevAdjusment_Gen {
  // BEGIN_CUSTOM_CODE CM-DefaultCompanionClassJavaBlock
  // Implement simple entity behavior here
  // END_CUSTOM_CODE CM-DefaultCompanionClassJavaBlock

}
