/*
 * Abstract base that ties the bill revision id algorithm to the algorithm framework; both its
 * constructor and its parameter type check are empty.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmPopulateBillRevId_Gen
   extends
      AbstractAlgorithmComponent
   implements
      CmPopulateBillRevId{
   

   
   /**
    * <p>Default constructor</p>
    */
   public CmPopulateBillRevId_Gen(){
      
   }
   
   /**
    * <p>Performs validation of types for algorithm parameters</p>
    */
   protected final void validateParameterTypes(){
      
   }
   

}
