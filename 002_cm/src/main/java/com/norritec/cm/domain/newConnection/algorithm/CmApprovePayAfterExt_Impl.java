package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmApprovePayAfterExt_Impl
  extends CmApprovePayAfterExt_Gen
  implements EnterStatusAlgorithmSpot
{
  ToDoCase todoCase;
  ToDoCase_Id case_Id;
  CaseType caseType;
  
  String billId = null;
  String offcycleBillId = null;
  String caseCharType = null;
  
  private static final Logger logger = LoggerFactory.getLogger(CmApprovePayAfterExt_Impl.class);
  
  public String getNextCaseStatus()
  {
    return null;
  }
  
  public String getNextTransCondition()
  {
    return null;
  }
  
  public Bool getShouldAutoTransition()
  {
    return null;
  }
  
  public void setCase(ToDoCase toDoCase)
  {
    this.todoCase = toDoCase;
  }
  
  public void setCaseOriginalStatus(CaseStatus caseStatus) {}
  
  public void invoke()
  {
    // The warning is added on every invocation, before any lookup, whether or not a bill is
    // updated later.
    addWarning(MessageRepository.warningforextension());
    CaseCharacteristic caseCharacteristic = null;
    
    Set<CaseCharacteristic> caseSet = this.todoCase.getCharacteristics().asSet();
    for (Iterator<CaseCharacteristic> caseIterator2 = caseSet.iterator(); caseIterator2.hasNext();)
    {
      caseCharacteristic = caseIterator2.next();
      this.caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
      // Both ids are trimmed and compared ignoring case, so a characteristic type ' offcyc '
      // matches a parameter id 'OFFCYC'. The break keeps the first match, and when the parameter
      // is unset no characteristic matches.
      if (notNull(getOffCycleBillId()) && this.caseCharType.equalsIgnoreCase(getOffCycleBillId().getId().getIdValue().trim()))
      {
        this.offcycleBillId = caseCharacteristic.getAdhocCharacteristicValue();
        break;
      }
      // This line runs only for characteristics that did not match, because a match breaks out of
      // the loop first.
      logger.info("============offcyclebillId is================" + this.offcycleBillId);
    }
    PreparedStatement preparedStat = createPreparedStatement("select BILL_ID from ci_bill  where OFFCYC_BGEN_ID = :offcycBillId");
    // If no characteristic matched, offcycleBillId keeps its earlier value, which is null on a new
    // instance.
    preparedStat.bindString("offcycBillId", this.offcycleBillId, "OFFCYC_BGEN_ID");
    // Only the first row is used. Any other bill with the same off-cycle id is left untouched.
    // Without a bill characteristic type (parameter 0 unset) there is nothing to set.
    if (notNull(preparedStat.firstRow()) && notNull(getBillChar()))
    {
      this.billId = preparedStat.firstRow().getString("BILL_ID");
      
      CharacteristicType charAmount = getBillChar();
      logger.info("Bill Char value >>>>>>>>>>> " + charAmount.getId().getIdValue());
      // The update changes only the row for this bill and characteristic type and inserts nothing,
      // so a bill without that characteristic is left as it is.
      PreparedStatement preparedStatement = createPreparedStatement("update ci_bill_char set char_val = 'Y' where bill_id = :billId and char_type_cd = :charTypeCd");
      preparedStatement.bindString("billId", this.billId, "BILL_ID");
      preparedStatement.bindString("charTypeCd", charAmount.getId().getIdValue(), "CHAR_TYPE_CD");
      preparedStatement.executeUpdate();
      logger.info("============billId is================" + this.billId);
    }
  }
}
