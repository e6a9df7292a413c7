/*
 * When a case enters a status, looks in its log for one of two meter replacement codes and cancels
 * the pending field activities of the type configured for that code. The case comes from setCase,
 * which must be called before invoke. cancelFa finds the premise's most recently installed service
 * point with status 'R'. It then lists that point's activities of the given type and switches the
 * pending ones to canceled. The methods that return a next status, a transition condition or an
 * auto transition give nothing.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * This algorithm cancels the FAs of the configured type when the matching case log status arrives
 */ 
public class CmCancelFaUsingCaseLog_Impl extends CmCancelFaUsingCaseLog_Gen implements EnterStatusAlgorithmSpot {

	  /**
	   * Logging component.
	   */
	  private static final Logger logger = LoggerFactory.getLogger(CmCancelFaUsingCaseLog_Impl.class);

	  /**
	   * Always null, so this algorithm never chooses the case's next status.
	   */
	  @Override
	  public String getNextCaseStatus() {
	    return null;
	  }

	  @Override
	  public String getNextTransCondition() {
	    return null;
	  }

	  @Override
	  public Bool getShouldAutoTransition() {
	    return null;
	  }

	  /**
	   * Case.
	   */
	  ToDoCase toDoCase;

	  @Override
	  public void setCase(ToDoCase paramToDoCase) {
	    this.toDoCase = paramToDoCase;

	  }

	  /**
	   * The original status is ignored, and the decision rests only on the case log.
	   */
	  @Override
	  public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	  }

	  @Override
	  public void invoke() {
	    // The codes are fixed in the SQL, so the soft parameters compared below act only when they
	    // equal one of these two codes; without ORDER BY, a log holding both gives whichever row
	    // the database returns first.
	    PreparedStatement prep = createPreparedStatement(
	        "select CASE_STATUS_CD from ci_case_log where CASE_ID=:caseId and CASE_STATUS_CD in ('MTR-RPL-NTRQ','MTR-RPLC-REQ')");
	    prep.bindId("caseId", (StringId) this.toDoCase.getId());
	    SQLResultRow row = prep.firstRow();
	    if (row == null) {
	      return;
	    }
	    String caseStsCD = row.getString("CASE_STATUS_CD");
	    // Case-insensitive check against the trimmed parameter; if neither parameter matches,
	    // nothing is canceled.
	    if (caseStsCD.equalsIgnoreCase(getMeterRepReqSts().trim()))
	    {
	      cancelFa(getFatTypeMtrRepReq().getId());
	    } else if (caseStsCD.equalsIgnoreCase(getMtrRepNotReqSts().trim()))
	    {
	     cancelFa(getFaTypeMtrRepNotReq().getId());
	    }
	  }

	  /**
	   * Which activities get canceled depends on the case's premise and the given type, not on the
	   * case itself.
	   */
	  private void cancelFa(FieldActivityType_Id faTypeId) {
	    Premise_Id premId = toDoCase.getPremiseId();
	    ServicePoint_Id spId = null;
	    Query<QueryResultRow> getSpId = null;
	    Query getFaIds = null;
	    // get Mtr Sp
	    logger.info("Get Latest SP from  PremiseId-->" + toDoCase.getPremiseId());
	    StringBuilder fetchServicePoint = new StringBuilder();
	    fetchServicePoint.append(" from ServicePoint sp ");
	    fetchServicePoint.append(" where sp.premise =:premId ");
	    fetchServicePoint.append(" and sp.servicePointStatus = 'R' ");
	    getSpId = createQuery(fetchServicePoint.toString());
	    getSpId.bindId("premId", (StringId) premId);
	    getSpId.addResult("spType", "sp.id");
	    getSpId.addResult("installationDate", "sp.installationDate");
	    // Descending installation date, so firstRow is the most recently installed service point.
	    getSpId.orderBy("installationDate", -1);
	        if (getSpId.list().size() > 0)
	        {
	          logger.info("Get Latest SP from  PremiseId-->" + getSpId.firstRow());
	            QueryResultRow qrySP = getSpId.firstRow();
	            spId = (ServicePoint_Id) qrySP.get("spType");
	            logger.info("Get Latest SP ID-->" + spId);
	        }
	    String faType = faTypeId.getIdValue().trim();
	    // get Mtr Replace FA
	    StringBuilder faIdsQuery = new StringBuilder();
	    faIdsQuery.append(" from FieldActivity fa ");
	    faIdsQuery.append(" where fa.servicePoint =:spId ");
	    faIdsQuery.append(" and fa.fieldActivityType =:faType ");
	    getFaIds = createQuery(faIdsQuery.toString());
	    getFaIds.bindId("spId", (StringId) spId);
	    getFaIds.bindId("faType", (StringId) new FieldActivityType_Id(faType));
	    getFaIds.addResult("faIds", "fa.id");
	    List<FieldActivity_Id> faIds = new ArrayList<FieldActivity_Id>();
	    // Replaces the empty list made on the line above with the query result of activity ids.
	    faIds = getFaIds.list();
	    logger.info("Get Latest FA List-->" + faIds.size());
	    // Cancel pending Fa(s)
	    if (!isNull(faIds) && faIds.size() > 0) {
	      for (FieldActivity_Id ids : faIds) {
	        FieldActivity fieldActivity = ids.getEntity();
	        FieldActivity_DTO fieldDto = fieldActivity.getDTO();
	        // Only PENDING activities change; any other status keeps its DTO unchanged.
	        if (((Object) fieldDto.getFieldActivityStatus()).equals(FieldActivityStatusLookup.constants.PENDING)) {
	          fieldDto.setFieldActivityStatus(FieldActivityStatusLookup.constants.CANCELED);
	          // Cancel reason OTHERS is set only when that reason exists, and only on activities
	          // cancelled here.
	          FieldActivityCancelReason_Id fActivityCancelReason_Id = new FieldActivityCancelReason_Id("OTHERS");
	          if(!isNull(fActivityCancelReason_Id.getEntity())) {
	            fieldDto.setCancelReasonId(fActivityCancelReason_Id);
	          }
	        }
	        // Writes the DTO back for every listed activity, including ones left unchanged.
	        fieldActivity.setDTO((DataTransferObject) fieldDto);
	      }

	    }

	  }

	}
