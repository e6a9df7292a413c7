/*
 * Concrete entity class that inherits every method unchanged from EstStageUp_Gen.
 */
package com.norritec.cm.domain.batch;

public class EstStageUp_Impl extends EstStageUp_Gen{
}
