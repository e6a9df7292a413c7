/*
 * Blocks or unblocks billing for the account on a to-do case when the case enters a status. It
 * reads the account's ADMFLG characteristic. It matches case characteristic types against the
 * Action, Bill After Date and Comments soft parameters, copying the date and comments onto the
 * account DTO. A BLOCK action saves that DTO once the required values are checked. Any other
 * action clears the bill-after date and alert text. setCase must run before invoke.
 */
package com.norritec.cm.domain.ccc.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;

public class Cm_AccountBilldate_Impl extends Cm_AccountBilldate_Gen implements EnterStatusAlgorithmSpot{

    /**
     * Set by setCase and read by invoke for the account and the case characteristics.
     */
    ToDoCase todocase;
    
    public String getNextCaseStatus() {
        return null;
    }

    public String getNextTransCondition() {
        return null;
    }

    public Bool getShouldAutoTransition() {
        return null;
    }

    public void setCase(ToDoCase todoCase) {
        this.todocase = todoCase;
    }

    public void setCaseOriginalStatus(CaseStatus caseStatus) {
        
    }

    public void invoke() {
   
        String action=null;
        String billafterDate=null;
        String comments=null;
        CharacteristicType_Id  charId=null;
        String caseCharacterValue=null;
        String flag=null;
        String dateArr[]=null;
        AccountCharacteristic acctChar=null;
        CaseCharacteristic caseChar=null;
        Date billAfterdatefinal=null;
        Iterator adminFlagiterator;
        Iterator caseChariterator;
       
     
        Account_Id account_Id = this.todocase.getAccountId();
        Account accountEntity = account_Id.getEntity();
        Account_DTO acctDTO=accountEntity.getDTO();

        adminFlagiterator=accountEntity.getCharacteristics().asSet().iterator();
            while ( adminFlagiterator.hasNext() ) 
            {
            acctChar = (AccountCharacteristic) adminFlagiterator.next();
            // Only the first ADMFLG characteristic found is used, and the type ID is compared
            // trimmed and case-insensitively.
            if("ADMFLG".equalsIgnoreCase(acctChar.fetchIdCharacteristicType().getId().getIdValue().trim()))
            {   
                flag=acctChar.getCharacteristicValue().trim();
                break;
            }
            }
        caseChariterator=this.todocase.getCharacteristics().asSet().iterator();
        while(caseChariterator.hasNext())
            {
                caseChar=(CaseCharacteristic) caseChariterator.next();
                CaseCharacteristic_DTO DTO=caseChar.getDTO();
                charId = DTO.getId().getCharacteristicType().getId();            
                caseCharacterValue=charId.getIdValue().trim();
                // Each match is guarded by isBlankOrNull, so an unset soft parameter never matches
                // any characteristic type.
                if(!isBlankOrNull(getAction()) && getAction().trim().equalsIgnoreCase(caseCharacterValue))
                {   
                    action=caseChar.getCharacteristicValue().trim();
                }
                if(!isBlankOrNull(getBillAfterDate()) && getBillAfterDate().trim().equalsIgnoreCase(caseCharacterValue))
                {   
                    billafterDate=caseChar.getAdhocCharacteristicValue().trim();
                    // The date text is split on dashes and its parts passed to Date in reverse
                    // order, third part first, so it must hold exactly three numeric parts.
                    dateArr=billafterDate.split("-");
                    billAfterdatefinal =new Date(Integer.parseInt(dateArr[2]),Integer.parseInt(dateArr[1]),Integer.parseInt(dateArr[0]));
                    // The date is checked and then copied to the DTO regardless of the check's
                    // outcome.
                    billAfterDateCompareWithCurrentDate(billAfterdatefinal);
                    acctDTO.setBillAfter(billAfterdatefinal);
                }
                if(!isBlankOrNull(getComments()) && getComments().trim().equalsIgnoreCase(caseCharacterValue))
                {   
                    comments=caseChar.getAdhocCharacteristicValue();
                    // Removes the block markers so that only the free text reaches the account's
                    // alert information.
                    comments=comments.replace("[ADMIN BLOCKED]", "");
                    comments=comments.replace("[END]", "");
                    acctDTO.setAlertInformation(comments);
                }
            }
            //Block or unblock will happen only when the admin flag is not Y, if Admin flag is Y then
            //raise error.
            
                if("Y".equalsIgnoreCase(flag))
                    {
                        // With the admin flag set, the account DTO is never saved, so the date and
                        // comments copied in the loop are not applied.
                        addError(MessageRepository.adminFlagStatus() );
                    }
                else
                {
                    if(isNull(action))
                    {
                        addError(MessageRepository.actionValidate());
                    }
                    // A null action fails this test too, because equalsIgnoreCase returns false
                    // for null.
                    if("BLOCK".equalsIgnoreCase(action))
                    {
                        if(isNull(billafterDate))
                        {
                            addError(MessageRepository.billAfterdateValidate());
                        }
                    if(isNull(comments))
                        {
                            addError(MessageRepository.commentsValidate());
                        }
                    // Saves the DTO, which already holds the bill-after date and comments set
                    // during the loop.
                    accountEntity.setDTO((DataTransferObject) acctDTO);
                    }
                    else
                    {
                        // Any action other than BLOCK clears the bill-after date and alert text.
                        addWarning(MessageRepository.billAfterAndCommentsBlank());
                        acctDTO.setBillAfter(null);
                        acctDTO.setAlertInformation("");
                        accountEntity.setDTO((DataTransferObject) acctDTO);
                    }
                }
    }

    public void billAfterDateCompareWithCurrentDate(Date billAfterdatefinal) {
        Date currentdate = getSystemDateTime().getDate();
        // Only a date strictly after the system date passes; today's date raises the error.
        if(billAfterdatefinal.isSameOrBefore(currentdate))
        {
            addError(MessageRepository.billAfterDateGreaterThanCurrentDate());
        }
    }

}
