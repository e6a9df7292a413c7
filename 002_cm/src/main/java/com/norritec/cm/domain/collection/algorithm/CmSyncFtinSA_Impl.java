/*
 * Runs when a case enters a status and brings financial transaction totals in line with current
 * amounts for the case's account. It gathers the SA type codes of the account's agreements whose
 * service type code is 'E', then adds one fixed type. For each type it finds the account's service
 * agreement. Where that agreement's summed current and total amounts differ, it sets each
 * transaction's total to its current amount if the two differ and the current amount is non-zero.
 * The case passed to setCase is the only input invoke reads, and the three status getters return
 * null.
 */
package com.norritec.cm.domain.collection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.ArrayList;

public class CmSyncFtinSA_Impl extends CmSyncFtinSA_Gen implements EnterStatusAlgorithmSpot {

    /**
     * Set by setCase; invoke reads the account id from it, so setCase must run before invoke.
     */
    ToDoCase todoCase;
    Money totalcurrentAmountSum = Money.ZERO; 
    Money totalpayOffAmountSum = Money.ZERO;
   
    /**
     * Filled by invoke with the account's SA type codes, then the fixed extra type; the loop below
     * walks it in that order.
     */
    ArrayList<String> saList =new ArrayList<String>();
  
    /**
     * Each of the three outputs below returns null, so this algorithm reports no next status,
     * condition or auto-transition flag.
     */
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
        this.todoCase = todoCase;
    }

    /**
     * The original status is accepted but not stored; invoke does not use it.
     */
    public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
       
    }

    public void invoke() {
     
        Money currentAmountSA =Money.ZERO;
        Money payOffAmountSA =Money.ZERO;
         
       // One row comes back per service agreement, so a type held by two of the account's
       // agreements is listed twice; each code is trimmed before it is stored.
       PreparedStatement satypeQuery=createPreparedStatement("select sa.sa_type_cd from ci_sa sa,ci_sa_type satype where sa.sa_type_cd=satype.sa_type_cd "
               +" and satype.svc_type_cd='E' and sa.acct_id=:acctId");
       satypeQuery.bindId("acctId", (StringId)todoCase.getAccountId());
       QueryIterator<SQLResultRow> saitrSql =null;
       saitrSql=satypeQuery.iterate();
       while(saitrSql.hasNext()){
          SQLResultRow saRow=saitrSql.next();
          String sa= saRow.getString("SA_TYPE_CD");
          saList.add(sa.trim());
       }
       // late payment surcharge SA type is always synchronised as well
       saList.add("LPS");
       
       for(String saType: saList){
           
           CmCommonBusinessComp_Impl commomBusinessComp=new CmCommonBusinessComp_Impl();
           // The helper maps a type code and the account id to a service agreement id; when it
           // yields null, that type is skipped.
           ServiceAgreement_Id saId=commomBusinessComp.getServiceAgreementId(saType.trim(),todoCase.getAccountId());
           if(notNull(saId)){
               // The sums act as a first check. Rows (10,10) and (5,8) sum to 15 and 18, so every
               // row is visited; rows (10,10) and (5,5) sum to 15 and 15, so the agreement is
               // skipped.
               PreparedStatement ftQuery1= createPreparedStatement("select sum(cur_amt) cur,sum(tot_amt) tot from ci_ft where sa_id=:saId");
               ftQuery1.bindId("saId",(StringId)saId);
               if(notNull(ftQuery1.firstRow())){
                   BigDecimal sumCurAmt=ftQuery1.firstRow().getBigDecimal("CUR");
                   BigDecimal sumTotAmt=ftQuery1.firstRow().getBigDecimal("TOT");
                   // A null current sum, as SQL SUM gives when the agreement has no transactions,
                   // skips the agreement.
                   if(notNull(sumCurAmt) && !sumCurAmt.equals(sumTotAmt)){
                  
               PreparedStatement ftQuery= createPreparedStatement("select cur_amt,tot_amt,ft_id from ci_ft where sa_id=:saId");
               ftQuery.bindId("saId",(StringId)saId);
               QueryIterator<SQLResultRow> itrSql =null;
               itrSql=ftQuery.iterate();
               while(itrSql.hasNext()){
                   SQLResultRow ftRow=itrSql.next();
                   
                   BigDecimal curAmt= ftRow.getBigDecimal("CUR_AMT");
                   BigDecimal totAmt =ftRow.getBigDecimal("TOT_AMT");
                   String ftId=ftRow.getString("FT_ID");
                   FinancialTransaction_Id ft=new FinancialTransaction_Id(ftId) ;
                 FinancialTransaction FTData=ft.getEntity();
                  FTData.getDTO();
                  // Only rows whose total differs from current and whose current is non-zero
                  // change: current 5 and total 8 becomes total 5, while current 0 and total 7 is
                  // left as it is.
                  if(!totAmt.equals(curAmt) && curAmt.signum() != 0){
                   PreparedStatement  updateFt=createPreparedStatement("update ci_ft set tot_amt='"+curAmt+"' where ft_id=:ftId ");
                   updateFt.bindId("ftId",(StringId)ft);
                   updateFt.executeUpdate();
                  }
               }
               ftQuery.close();
               }
               
                }
                 
           }
       }
       
    }
  
    }
