/*
 * Writes an amount onto a bill's per-service-agreement balance and then ties an adjustment
 * financial transaction to that bill. change reads six values from the DataElement into instance
 * fields. Depending on STAT_FLAG, it either updates CUR_AMT and TOT_AMT on the existing CI_BILL_SA
 * row or creates a new BillSaBalanceSnapshot through its DTO. Whatever the flag, it then loads the
 * bill entity to read its due date. Last, it updates the CI_FT adjustment rows whose SIBLING_ID
 * equals ADJ_ID, setting their BILL_ID and ars_dt.
 */
package com.norritec.cm.domain.billing.lpc.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Updates or inserts the bill SA balance (CI_BILL_SA) depending on STAT_FLAG
 * and links the LPS adjustment financial transaction to the bill and its due date.
 *
 * Input Parameters : BILL_ID, CUR_AMT, STAT_FLAG, ADJ_ID, SA_ID, LPS_AMT
 */

public class CmUpdateLpsc extends CmUpdateLpsc_Gen {
  
  private final static Logger logger = LoggerFactory.getLogger(CmUpdateLpsc.class);
  
  /**
   * Request values are kept in instance fields and are overwritten on every change call, so they
   * carry nothing from one request that a later call can rely on.
   */
  private String billId = null;
  
  private Money curAmt = null;
  
  private String statFlg = null;
  
  private String adjId = null;
  
  /**
   * This is an ICU BigDecimal, the type returned for the LPS_AMT BigDecimalField. It is used only
   * to build the Money amounts of the inserted snapshot.
   */
  private BigDecimal lpsAmt = null;
  
  private String lpsSaId = null;
  
  /**
   * Runs its writes in a fixed order: the CI_BILL_SA update or snapshot insert, then the bill
   * due-date read, then the CI_FT update. STAT_FLAG must be present because equalsIgnoreCase is
   * called on it directly, and BILL_ID must name an existing bill because its entity is fetched to
   * get the due date.
   */
  @Override
  protected void change(DataElement dataElement) throws ApplicationError {
    
    logger.info("*** CmUpdateLpsc START TimeStamp- change(dataElement) ***"+getSystemDateTime().getTime());
    logger.info("BILL_ID "+dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.BILL_ID));
    logger.info("CUR_AMT "+dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.CUR_AMT));
    logger.info("STAT_FLAG "+dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.STAT_FLAG));
    logger.info("ADJ_ID "+dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.ADJ_ID));

    
    billId = dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.BILL_ID);
    curAmt = dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.CUR_AMT);
    statFlg = dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.STAT_FLAG);
    adjId = dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.ADJ_ID);
    lpsSaId = dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.SA_ID);
    lpsAmt = dataElement.get(CmUpdateLpsc_Gen.STRUCTURE.LPS_AMT);
    
    // Built once and reused both for the snapshot key and for the due-date lookup below.
    Bill_Id billIdd = new Bill_Id(billId);
    logger.info("BillId "+billId);
    logger.info("Current Amount "+curAmt);
    logger.info("Stat Flag "+statFlg);
    logger.info("Adjustment Id "+adjId);
    logger.info("Adjustment Id "+lpsAmt);
    
    PreparedStatement preparedStatement = null;
    StringBuffer query = new StringBuffer();
    // The two flag checks are separate ifs, but a value can equal at most one of the two strings,
    // so at most one branch runs. Any other value skips both branches, and only the CI_FT update
    // happens. Matching ignores case, so "updbillsa" also selects this branch.
    if (statFlg.equalsIgnoreCase("UPDBILLSA")){
    logger.info("Current Amount is "+curAmt.getAmount().toString().trim());
    query.append("UPDATE CI_BILL_SA SET CUR_AMT=:CUR_AMT, TOT_AMT=:TOT_AMT WHERE BILL_ID=:BILL_ID AND SA_ID=:SA_ID");
    logger.info("UPDATEBILLSA"+query.toString());
    preparedStatement = createPreparedStatement(query.toString());
    // The same amount is bound to both CUR_AMT and TOT_AMT, so the two columns end up equal on the
    // row matching BILL_ID and SA_ID. The row count returned by executeUpdate is not used.
    preparedStatement.bindMoney("CUR_AMT", curAmt);
    preparedStatement.bindMoney("TOT_AMT", curAmt);
    preparedStatement.bindString("BILL_ID", billId, "BILL_ID");
    preparedStatement.bindString("SA_ID", lpsSaId, "SA_ID");

    preparedStatement.executeUpdate();
    preparedStatement.close();
    }
    if (statFlg.equalsIgnoreCase("INSBILLSA")){
      
      // The snapshot key combines the SA_ID input with the bill id. The DTO then gets a fixed INR
      // currency and LPS_AMT as both the current and the payoff amount, and newEntity creates the
      // entity.
      BillSaBalanceSnapshot_Id bsaId = new BillSaBalanceSnapshot_Id(new ServiceAgreement_Id(lpsSaId),billIdd);
      BillSaBalanceSnapshot_DTO bsaDto = (BillSaBalanceSnapshot_DTO) createDTO(BillSaBalanceSnapshot.class);
      bsaDto.setId((EntityId) bsaId);
      bsaDto.setCurrencyId(new Currency_Id("INR"));
      bsaDto.setCurrentAmount(new Money(lpsAmt,new Currency_Id("INR")));
      bsaDto.setPayoffAmount(new Money(lpsAmt,new Currency_Id("INR")));
      bsaDto.newEntity();
      
    }
  
    // getEntity loads the bill by id. The due date is read after either branch so that the CI_FT
    // update below can copy it into ars_dt.
    logger.info("Due Date "+billIdd.getEntity().getDueDate().toString());
    Date dueDt = billIdd.getEntity().getDueDate();
    logger.info("Due Date after declaration "+dueDt.toString());
    
    // Empties the buffer so the CI_FT statement is not appended to the CI_BILL_SA text left over
    // from the update branch.
    query.delete(0, query.length());
    // Only rows with FT_TYPE_FLG 'AD', the fixed PARENT_ID literal and SIBLING_ID equal to ADJ_ID
    // are changed. Each such row gets the bill id and the bill's due date.
    query.append(" UPDATE CI_FT SET BILL_ID=:BILL_ID, ars_dt=:DUE_DT WHERE " +
                 "PARENT_ID='LPSENY' AND SIBLING_ID=:ADJ_ID AND FT_TYPE_FLG='AD' ");
    logger.info("Query "+query.toString());
    
    preparedStatement = null;
    preparedStatement =  createPreparedStatement(query.toString());
    preparedStatement.bindString("BILL_ID", billId, "BILL_ID");
    preparedStatement.bindDate("DUE_DT", dueDt);
    preparedStatement.bindString("ADJ_ID", adjId, "SIBLING_ID");
    preparedStatement.executeUpdate();
    preparedStatement.close();
    
    logger.info("*** CmUpdateLpsc END TimeStamp- (dataElement) ***"+getSystemDateTime().getTime());
  
  }
  
}
