/*
 * Rejects one case named by the CASE_ID input header: it reads the case's type, status and
 * condition flag from CI_CASE and then picks an outcome. Cases that are closed or already
 * rejected, and case types not listed, are reported through addError. For the listed DV, MV, PU
 * and PV case types, a meter history check comes first, then the status flag of a matching field
 * activity decides the outcome: reject the case, cancel the activity and reject, or report an
 * error. CM_NEWCONN cases are rejected directly. Each rejection writes a new status and condition
 * flag to CI_CASE and sets every service agreement on the case's account to CANCELED.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Per-call values live in instance fields that read overwrites at the start of each call, while
 * the helper methods each build and bind their own statement.
 */
public class CmCaseReject extends CmCaseReject_Gen {
  /**
   * Replaced on every read and returned as is, since nothing in this class adds a child element to
   * it.
   */
  DataElement rootElement;
  String caseid;
  PreparedStatement getCaseValue;
  /**
   * Shared by all three reject branches; each branch creates a fresh statement before binding F1,
   * F2 and F3.
   */
  PreparedStatement updatechar;
  PreparedStatement getfa;
  String fachar;
  String fastatus;
  CCBUtils ccbutils = new CCBUtils();
   public static Logger logger = LoggerFactory
			.getLogger(CmCaseReject.class);
    

  @Override
  protected DataElement read(
    PageHeader header)
    throws ApplicationError {
    rootElement = new DataElement();
  
      // The input comes from the page header field declared in STRUCTURE.HEADER of the generated
      // parent.
      caseid = getInputHeader().get(STRUCTURE.HEADER.CASE_ID);

      getCaseValue = createPreparedStatement("SELECT CASE_TYPE_CD, CASE_STATUS_CD , CASE_COND_FLG FROM CI_CASE WHERE CASE_ID=:f3");
      getCaseValue.bindString("f3", caseid, "CASE_ID");
      logger.info("Case Id >>>>>>>>>>> "+caseid);
       
      // Only the first returned row is read, and every later decision uses these three trimmed
      // values.
      SQLResultRow firstrow = getCaseValue.firstRow();
      String casetypecd = firstrow.getString("CASE_TYPE_CD").toString().trim();
      String caseStsCd = firstrow.getString("CASE_STATUS_CD").toString().trim();
      String caseConFlg = firstrow.getString("CASE_COND_FLG").toString().trim();
      logger.info("Case Type Code is >>>>>>>>>>> "+casetypecd);
      logger.info("Case Status Type is >>>>>>>>>>> "+caseStsCd);
      logger.info("Case Condition Flag is >>>>>>>>>>> "+caseConFlg);
      // Wraps the raw ID so the case entity, and through it the account ID, can be reached when
      // service agreements are cancelled.
      ToDoCase_Id  caseId = new ToDoCase_Id(caseid);  
      
      logger.info("TodoCase Id >>>>>>>>>>> "+caseId);
      // Status matching ignores case, so "act-complete" matches ACT-COMPLETE, while the case type
      // checks below use equals and are case-sensitive. A terminal status stops processing here
      // with no database change.
      if((caseStsCd.equalsIgnoreCase("ACT-COMPLETE") || (caseStsCd.equalsIgnoreCase("APP_REJECT") || (caseStsCd.equalsIgnoreCase("CLSD") || (caseStsCd.equalsIgnoreCase("REJECT") ))))){
          logger.info("################ Case is Closed or already Rejected #######################");
          addError(null);
      
      }
      else if (casetypecd.equals("DV_NC_CAMP") || casetypecd.equals("DV_NC_PERM") ||
                casetypecd.equals("DV_NC_PERM-T") ||  casetypecd.equals("DV_NCSS_PERM") ||
                casetypecd.equals("DV_OLD_CASE")  ||  casetypecd.equals("DVNC_WSS_PER") ||
                casetypecd.equals("DV-NC-TEM-TA") ||  casetypecd.equals("DV_NC_PRE10G") ||
                casetypecd.equals("DV-NCTEM")     ||  casetypecd.equals("MV_NC_CAMP")   ||
                casetypecd.equals("MV_NCSS_PERM") ||  casetypecd.equals("MV_OLD_CASE")  ||
                casetypecd.equals("MVNC_WSS_PER") ||  casetypecd.equals("MV-NCTEM")     ||
                casetypecd.equals("MV-NC-TEM-TA") ||  casetypecd.equals("MV_NC_PERM")   ||
                casetypecd.equals("MV_NC_PERM-T") ||  casetypecd.equals("MV_NC_PRE10G") ||
                casetypecd.equals("PU_NC_CAMP")   ||  casetypecd.equals("PU_NC_PERM")   ||
                casetypecd.equals("PU_NC_PERM-T") ||  casetypecd.equals("PU_NCSS_PERM") ||
                casetypecd.equals("PU_OLD_CASE")  ||  casetypecd.equals("PUNC_WSS_PER") ||
                casetypecd.equals("PU-NCTEM")     ||  casetypecd.equals("PU-NC-TEM-TA") ||
                casetypecd.equals("PU_NC_PRE10G") ||  casetypecd.equals("PV_NC_CAMP")   ||
                casetypecd.equals("PV_NC_PERM")   ||  casetypecd.equals("PV_NC_PERM-T") ||
                casetypecd.equals("PV_NCSS_PERM") ||  casetypecd.equals("PVNC_WSS_PER") ||
                casetypecd.equals("PV-NCTEM")     ||  casetypecd.equals("PV-NC-TEM-TA") ||
                casetypecd.equals("PV_OLD_CASE")  ||  casetypecd.equals("PV_NC_PRE10G")  ) {
          // Any meter history row for the case's premise blocks rejection, and the field activity
          // flag is then never looked up.
          if(checkMtrHist(caseid)){
                  logger.info("####################### Meter exists do nothing####################"); 
                  addError(null);
              }
          else{
          // An empty string from the helper means no matching field activity was found. The trim
          // turns a padded flag such as " P " into "P" for the tests below.
          String faStsFlg =getFieldActStsFlg(caseid).trim();
  
          /*No field activity status flag found (or flag X) for the case
                       => reject the case */
          if(StringUtilities.isEmptyOrNull(faStsFlg) || faStsFlg.equalsIgnoreCase("X")){
             logger.info("###### No FA status flag found , Reject the case #########");
             //updating the Status field
            updatechar = createPreparedStatement("UPDATE CI_CASE SET CASE_STATUS_CD=:F1 , CASE_COND_FLG=:F2 WHERE CASE_ID=:F3");
                      
            // These case types get APP_REJECT, while CM_NEWCONN below gets REJECT; both set the
            // condition flag to CLSD.
            updatechar.bindString("F1", "APP_REJECT" , "CASE_STATUS_CD");
            updatechar.bindString("F2", "CLSD" , "CASE_COND_FLG");
            updatechar.bindString("F3", caseid , "CASE_ID");
            updatechar.executeUpdate();
            
            logger.info("######### Case Rejected !!! #########");
            
            // Agreements are selected by the case's account alone, so every agreement on that
            // account is cancelled, not only the LV or HV ones that the field activity query joins
            // on.
            List<String> saIds=getSAids(caseId.getEntity().getAccountId().getIdValue().trim());
  //  Cancelling the Service Agreements  
            if(saIds.size()>0){
                logger.info("########## SA id found #############");
                Iterator<String> saIdItr = saIds.iterator();
                String saIdStr ="";
                  
                while(saIdItr.hasNext()){
                saIdStr = saIdItr.next();
                
                // Each agreement is loaded as an entity, its DTO status is set to CANCELED, and
                // the DTO is passed back through setDTO to apply the change.
                ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdStr);
                ServiceAgreement_DTO saIdDTO=saId.getEntity().getDTO();
                saIdDTO.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
                saId.getEntity().setDTO(saIdDTO);
                
                }
            }
          }
          
          
            /*Field activity status flag is C
              then do nothing*/
          if(faStsFlg.equalsIgnoreCase("C")){
            // A C flag leaves the case untouched and is reported through addError. The three flag
            // tests are separate ifs, but empty, X, C, P and H each satisfy only one of them, and
            // any other value, such as D, passes all three with no change and no error.
            logger.info("######  FA status flag is C , Do Nothing #########");
            addError(null);
          }
          
          
          
  //   Cancel FA and Reject Case
           if(faStsFlg.equalsIgnoreCase("P") ||  faStsFlg.equalsIgnoreCase("H")){
            logger.info("######  FA status flag is P or H , Cancel the FA and Reject the case #########");
             
  //       Cancelling the pending Field Activity
           String faId = getFieldActivityId(caseid).trim();
           logger.info("######## Field Activity Id is #######" + faId);
           FieldActivity_Id  fldActId=new FieldActivity_Id(faId);
           // Each activity cancelled here gets the OTHERS cancel reason together with the CANCELED
           // status, and both are written back in one setDTO call.
           FieldActivityCancelReason_Id faCanRsId=new FieldActivityCancelReason_Id("OTHERS");
           FieldActivity_DTO faDto=fldActId.getEntity().getDTO();
           faDto.setCancelReasonId(faCanRsId);
           faDto.setFieldActivityStatus(FieldActivityStatusLookup.constants.CANCELED);
           fldActId.getEntity().setDTO(faDto);
           logger.info("######### FA status flag Cancelled!!! #########");
  //         updating the Status field
            updatechar = createPreparedStatement("UPDATE CI_CASE SET CASE_STATUS_CD=:F1 , CASE_COND_FLG=:F2 WHERE CASE_ID=:F3");
                      
            // The update is the same as in the no-flag branch, APP_REJECT with condition CLSD, and
            // here it runs after the activity is cancelled.
            updatechar.bindString("F1", "APP_REJECT" , "CASE_STATUS_CD");
            updatechar.bindString("F2", "CLSD" , "CASE_COND_FLG");
            updatechar.bindString("F3", caseid , "CASE_ID");     
            updatechar.executeUpdate();            
            logger.info("######### Case Rejected !!! #########");
           //      Cancelling the Service Agreements
           List<String> saIds=getSAids(caseId.getEntity().getAccountId().getIdValue().trim());
           
           // The same cancellation loop as above, run for every agreement on the case's account.
           if(saIds.size()>0){
           logger.info("########## SA id found #############");
           Iterator<String> saIdItr = saIds.iterator();
           String saIdStr ="";
             
           while(saIdItr.hasNext()){
               saIdStr = saIdItr.next();
               
               ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdStr);
               ServiceAgreement_DTO saIdDTO=saId.getEntity().getDTO();
               saIdDTO.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
               saId.getEntity().setDTO(saIdDTO);
  
               }
           }
            
          }
          }
        } 
   /*CM_NEWCONN cases are rejected; any other case type raises an error */
      else if (casetypecd.equals("CM_NEWCONN")){ 
          logger.info("###### CM_NEWCONN CaseTypeCode found , Reject the case #########");
          //updating the Status field
            updatechar = createPreparedStatement("UPDATE CI_CASE SET CASE_STATUS_CD=:F1 , CASE_COND_FLG=:F2 WHERE CASE_ID=:F3");
                      
            // This branch skips the meter and field activity checks completely.
            updatechar.bindString("F1", "REJECT" , "CASE_STATUS_CD");
            updatechar.bindString("F2", "CLSD" , "CASE_COND_FLG");
            updatechar.bindString("F3", caseid , "CASE_ID");
            updatechar.executeUpdate();
          logger.info("######### Case Rejected !!! #########");
          //      Cancelling the Service Agreements
                List<String> saIds=getSAids(caseId.getEntity().getAccountId().getIdValue().trim());
                
                // An account with no agreements still leaves the case rejected; the loop simply
                // does not run.
                if(saIds.size()>0){
                logger.info("########## SA id found #############");
                Iterator<String> saIdItr = saIds.iterator();
                String saIdStr ="";
                  
                while(saIdItr.hasNext()){
                    saIdStr = saIdItr.next();
                    
                    ServiceAgreement_Id saId = new ServiceAgreement_Id(saIdStr);
                    ServiceAgreement_DTO saIdDTO=saId.getEntity().getDTO();
                    saIdDTO.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
                    saId.getEntity().setDTO(saIdDTO);
       
                    }
                }        
      }
      
          else {
          // Case types outside both lists are reported and nothing is updated or cancelled.
          addError(null);
      }
      

    // rootElement comes back empty on every path that reaches here, so the outcome shows only
    // through addError or the database changes.
    logger.info("###############Exiting BS################");
    return rootElement;
  }
  
  
  /**
   * Returns every SA_ID on the given account in the order the query yields them. The list is never
   * null and is empty when the account has no agreements.
   */
  public List<String> getSAids(String accountId){
  List<String> saIds=new ArrayList<String>();  
  StringBuilder queryString = new StringBuilder();
    
  queryString.append(" select SA_ID from CI_SA  WHERE ACCT_ID=:acctId ");
  
  
  logger.info("SQL Query to get SA ID>>>>>>>>>>>" + queryString.toString());
  PreparedStatement preparedStatement =
                createPreparedStatement(queryString.toString());
  preparedStatement.bindString("acctId", accountId, "ACCT_ID");
  List<SQLResultRow> sqlResultList=preparedStatement.list();
  
  // The size check only skips the loop when there are no rows; both returns hand back the same
  // list.
  if(sqlResultList.size()>0){
      Iterator<SQLResultRow> saIdItr = sqlResultList.iterator();
      SQLResultRow sqlResultRow=null;
    while(saIdItr.hasNext()){
        sqlResultRow=saIdItr.next();
        logger.info("Service Agreement Id >>>>>>>>>>>>>."+sqlResultRow.getString("SA_ID"));
        saIds.add(sqlResultRow.getString("SA_ID"));
           
    }
      return saIds;
  } 
  
  return saIds;
  }
  
  /**
   * Finds a field activity reached from the case through its account, that account's agreements
   * whose type contains LV or HV, their service points, and activities on those points whose type
   * starts with MCIMT. Returns the first row's FA_STATUS_FLG, or an empty string when no row
   * matches.
   */
  public String getFieldActStsFlg(String caseId)
    {
      String fieldFlg = "";
         StringBuilder queryString = new StringBuilder();
         queryString.append(
    " select a.acct_id, b.sa_id, d.sp_id,f.fa_type_cd, f.FA_STATUS_FLG as flg , g.case_id "
                + " from cisadm.ci_acct a, cisadm.ci_sa b, cisadm.ci_sa_sp c, cisadm.ci_sp d, cisadm.ci_fa f, cisadm.ci_case g "
                + " where a.acct_id=b.acct_id and a.acct_id=g.acct_id and (b.sa_type_cd like '%LV%' OR b.sa_type_cd like'%HV%') and b.sa_id=c.sa_id "
                + "and c.sp_id=d.sp_id and f.sp_id=d.sp_id and f.fa_type_cd Like 'MCIMT%' "
                + "and g.case_id =:caseId "

  );
    logger.info(
                "SQL Query to get Field Activity Status Flag >>>>>>>>>>>" + 
                queryString.toString());
         PreparedStatement preparedStatement =
                createPreparedStatement(queryString.toString());
         preparedStatement.bindString("caseId", caseId, "CASE_ID");
        
     // The query has no ORDER BY, so when several activities match, the flag returned depends on
     // the row order the database gives.
     if (notNull(preparedStatement.firstRow())) {
      fieldFlg=preparedStatement.firstRow().getString("FLG");
      logger.info("Field Activity status flag is >>>>>>>>>>> "+fieldFlg);
     }
        
        return fieldFlg;
    }
    
    /**
     * Uses the same joins and filters as getFieldActStsFlg but returns FA_ID, so with a single
     * matching activity the ID belongs to the activity whose flag was tested. Returns an empty
     * string when nothing matches.
     */
    public String getFieldActivityId(String caseId){
    String faId="";    
        StringBuilder queryString = new StringBuilder();
      queryString.append(
    " select f.FA_ID as faid , g.case_id "
                + " from cisadm.ci_acct a, cisadm.ci_sa b, cisadm.ci_sa_sp c, cisadm.ci_sp d, cisadm.ci_fa f, cisadm.ci_case g "
                + " where a.acct_id=b.acct_id and a.acct_id=g.acct_id and (b.sa_type_cd like '%LV%' OR b.sa_type_cd like'%HV%') and b.sa_id=c.sa_id "
                + "and c.sp_id=d.sp_id and f.sp_id=d.sp_id and f.fa_type_cd Like 'MCIMT%' "
                + "and g.case_id =:caseId "

  );
      logger.info(
                  "SQL Query to get Field Activity Id >>>>>>>>>>>" + 
                  queryString.toString());
      PreparedStatement preparedStatement =
                  createPreparedStatement(queryString.toString());
      preparedStatement.bindString("caseId", caseId, "CASE_ID");
    
      if (notNull(preparedStatement.firstRow())) {
        faId=preparedStatement.firstRow().getString("FAID");
        logger.info("Field Activity Id is >>>>>>>>>>> "+faId);
      }
      
    
    return faId;
    }
        
    /**
     * Returns true when any service point at the case's premise has at least one row in
     * CI_SP_MTR_HIST, found by joining case, premise, service point and meter history. Returns
     * false when no row matches.
     */
    public Boolean checkMtrHist(String caseId)
      {
           Boolean flag=false;
           StringBuilder queryString = new StringBuilder();
           queryString.append(
      " SELECT C.CASE_ID,P.PREM_ID,SP.SP_ID,MTR.SP_MTR_HIST_ID,MTR.MTR_CONFIG_ID FROM CISADM.CI_CASE C,"
                  + " CISADM.CI_PREM P, CISADM.CI_SP SP, CISADM.CI_SP_MTR_HIST MTR"
                  + " WHERE C.PREM_ID=P.PREM_ID AND P.PREM_ID=SP.PREM_ID AND Sp.Sp_Id=Mtr.Sp_Id "
                  + "And C.CASE_ID=:caseId "
    
    );
      logger.info(
                  "SQL Query to Check Mtr config history >>>>>>>>>>>" + 
                  queryString.toString());
           PreparedStatement preparedStatement =
                  createPreparedStatement(queryString.toString());
           preparedStatement.bindString("caseId", caseId, "CASE_ID");
          
       if (notNull(preparedStatement.list())) {
           if(preparedStatement.list().size()>0){
               flag=true;
           }
       }
          
          return flag;
      }
}
