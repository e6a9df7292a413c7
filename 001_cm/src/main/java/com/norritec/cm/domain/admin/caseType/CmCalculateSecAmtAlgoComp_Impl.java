/*
 * Computes a 5 percent security amount from a case characteristic and stores it on the same case.
 * invoke reads, through CCBUtils, the case characteristic typed by soft parameter 1. When that
 * value is present and non-empty, it writes the percentage under the type from soft parameter 0.
 * setCase must run first; the status passed to setNextCaseStatus is not used.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmCalculateSecAmtAlgoComp_Impl extends CmCalculateSecAmtAlgoComp_Gen implements ExitStatusAlgorithmSpot
{
    public static  Logger logger  = LoggerFactory.getLogger(CmCalculateSecAmtAlgoComp_Impl.class);
    ToDoCase toDoCase;
    CCBUtils ccbUtils = new CCBUtils();
    public void setCase(ToDoCase toDoCase)
    {
        this.toDoCase = toDoCase;
        
    }
    public void setNextCaseStatus(CaseStatus caseStatus)
    {}
    public void invoke()
    {
        logger.info(" in CmCalculateSecAmtAlgoComp_Impl======");
        CharacteristicType charTypeInput = getSectionAmtCharInputType();
        // Without a configured input type nothing is read or written.
        if(("").equals(charTypeInput)  || charTypeInput ==null)
            logger.info("in null Block CmCalculateSecAmtAlgoComp_Impl======");
        else
        {
            CharacteristicType charTypeOutType = getAmtCharOutputType();
            logger.info("charTypeInput in CmCalculateSecAmtAlgoComp_Impl======"+charTypeInput.toString());
            logger.info("charTypeOutType in CmCalculateSecAmtAlgoComp_Impl======"+charTypeOutType.toString());
            String secAmt = ccbUtils.getCaseCharVal(charTypeInput, toDoCase);
            
            if(("").equals(secAmt)  || secAmt ==null)
                logger.info("in null Block CmCalculateSecAmtAlgoComp_Impl======");
            else
            {
            logger.info("section Amount in CmCalculateSecAmtAlgoComp_Impl======"+secAmt);
            // security amount is 5% of the section amount
            double percentageAmt = (Double.parseDouble(secAmt) * 5) / 100;
            logger.info("percentageAmt in CmCalculateSecAmtAlgoComp_Impl======"+percentageAmt);
            ccbUtils.createCaseChar(charTypeOutType, toDoCase, "1", String.valueOf(percentageAmt));
            }
            
        }
    }
}
