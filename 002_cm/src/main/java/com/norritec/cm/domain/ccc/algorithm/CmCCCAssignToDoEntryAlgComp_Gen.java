package com.norritec.cm.domain.ccc.algorithm;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

import java.math.BigInteger;

/**
 *  Generated class : do not update directly as changes will be overwritten 
 */

public abstract class CmCCCAssignToDoEntryAlgComp_Gen extends AbstractAlgorithmComponent implements CmCCCAssignToDoEntryAlgComp {

    public CmCCCAssignToDoEntryAlgComp_Gen() {
   }

    
   
   /**
    * Get the value of the toDoType soft parameter.
    */
   public final String getToDoType(){
   
    // Reads the soft parameter at position 0 of the algorithm's parameter list.
    String returnValue = getSoftParameter(ALG_PARM_TO_DO_TYPE);

    // A missing value is reported as a required parameter, and null is still returned to the
    // caller.
    if (returnValue == null) {

            reportRequiredParameter("toDoType", ALG_PARM_TO_DO_TYPE);

    }

    return returnValue;

  }

  
   
   /**
    * Get the value of the userGroup soft parameter.
    */
   public final String getUserGroup(){
   
    String returnValue = getSoftParameter(ALG_PARM_USER_GROUP);

    if (returnValue == null) {

            reportRequiredParameter("userGroup", ALG_PARM_USER_GROUP);

    }

    return returnValue;

  }

  
   
   /**
    * Get the value of the messageCatagory soft parameter.
    */
   public final BigInteger getMessageCatagory(){
   
    BigInteger returnValue = getIntegerSoftParameter(ALG_PARM_MESSAGE_CATAGORY);

    if (returnValue == null) {

            reportRequiredParameter("messageCatagory", ALG_PARM_MESSAGE_CATAGORY);

    }

    return returnValue;

  }

  
   
   /**
    * Get the value of the messageNumber soft parameter.
    */
   public final BigInteger getMessageNumber(){
   
    BigInteger returnValue = getIntegerSoftParameter(ALG_PARM_MESSAGE_NUMBER);

    if (returnValue == null) {

            reportRequiredParameter("messageNumber", ALG_PARM_MESSAGE_NUMBER);

    }

    return returnValue;

  }

  
/**
 * Calls every getter so that each missing required parameter is reported when the parameters are
 * validated.
 */
protected final void validateParameterTypes() {

    getToDoType();
    getUserGroup();
    getMessageCatagory();
    getMessageNumber();

  }
    
    /**
     * Positions of the soft parameters in configuration order; changing one changes which
     * configured value each getter reads.
     */
    private static final int ALG_PARM_TO_DO_TYPE = 0;
    private static final int ALG_PARM_USER_GROUP = 1;
    private static final int ALG_PARM_MESSAGE_CATAGORY = 2;
    private static final int ALG_PARM_MESSAGE_NUMBER = 3;

    
}
