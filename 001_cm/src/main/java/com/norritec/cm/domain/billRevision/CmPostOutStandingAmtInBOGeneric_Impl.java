/*
 * Runs as a business-object enter-status step that hands a fact's bill and account to the database
 * procedure CM_ACCT_OTS_BR_PROC. invoke reads the fact through a dom4j request built from the
 * business object passed to setBusinessObject and the factId in the key passed to
 * setBusinessObjectKey. It then takes acctId and newBillId from the fact's factDataArea. The
 * procedure runs on the session's JDBC connection only when the account id names an existing
 * account. The next-status getters return null, null and false.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstanceKey;
import com.norritec.base.api.businessObject.BusinessObjectStatusCode;
import com.norritec.base.api.lookup.BusinessObjectStatusTransitionConditionLookup;
import com.norritec.base.domain.common.businessObject.BusinessObject;
import com.norritec.base.domain.common.businessObject.BusinessObjectEnterStatusAlgorithmSpot;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmPostOutStandingAmtInBOGeneric_Impl
		extends
		CmPostOutStandingAmtInBOGeneric_Gen implements BusinessObjectEnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CmPostOutStandingAmtInBOGeneric_Impl.class);
	String acctId=null;
	String billId=null;
	Date br_date=null;
	BillRevision_Id billRevision_Id;
	BusinessObject factBusinessObj = null;
	BusinessObjectInstanceKey bObjectInstanceKey = null;
	CallableStatement proc_stmt=null;
	String factId;
	
	Account_Id acctIdGen=null;

	@Override
	public BusinessObjectStatusCode getNextStatus() {
		return null;
	}

	@Override
	public BusinessObjectStatusTransitionConditionLookup getNextStatusCondition() {
		return null;
	}

	@Override
	public boolean getUseDefaultNextStatus() {
		return false;
	}

	@Override
	public void setBusinessObject(BusinessObject businessObject) {
		factBusinessObj = businessObject;
	}

	@Override
	public void setBusinessObjectKey(
			BusinessObjectInstanceKey businessObjectKey) {
		bObjectInstanceKey = businessObjectKey;
	}

	@Override
	public void invoke() {
		logger.info("Inside CmPostOutStandingAmtInBOGeneric_Impl Invoke----->");
		// The key must hold factId; it becomes the only field of the read request, under a root
		// element named after the business object's id.
		factId = bObjectInstanceKey.getString("factId").toString().trim();
		Document factObjReadDocReq = DocumentHelper.createDocument();
		Document factObjReadDocRes = DocumentHelper.createDocument();
		Element reqRoot = factObjReadDocReq.addElement(factBusinessObj.getId()
				.getIdValue().trim());
		reqRoot.addElement("factId").addText(factId);
		logger.info("document schema--->" + factObjReadDocReq.asXML());

		try {
			factObjReadDocRes = BusinessObjectDispatcher
					.read(factObjReadDocReq);
		} catch (Exception e) {

		}
		// The response must contain factDataArea with an acctId element; newBillId is read later,
		// and only when the account exists.
		Element dataArea = factObjReadDocRes.getRootElement().element("factDataArea");
		String accountId=dataArea.element("acctId").getText();
		logger.info("Account id is:"+accountId);
		if (StringUtilities.notEmptyOrBlank(factId) && StringUtilities.notEmptyOrBlank(accountId)) {
			acctIdGen = new Account_Id(accountId);
		}

		if (notNull(acctIdGen) && notNull(acctIdGen.getEntity())) {
			acctId=acctIdGen.getIdValue();
			billId=dataArea.element("newBillId").getText();
			logger.info("Bill id is:"+billId);
			
			
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			// The connection belongs to the current framework session and is left open here; only
			// the statement is closed.
			Connection con=session.getConnection();
			try {
				logger.info("Start procedure call  CM_ACCT_OTS_BR_PROC  >>>>>>>>>> ");
				// The bill id binds to parameter 1 and the account id to parameter 2, in that
				// order.
				proc_stmt = con.prepareCall("{ call CM_ACCT_OTS_BR_PROC(? ,?) }");
				proc_stmt.setString(1, billId);
				proc_stmt.setString(2, acctId);
				proc_stmt.execute();
				logger.info("End procedure call  CM_ACCT_OTS_BR_PROC >>>>>>>>>> ");
			} catch (SQLException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			} finally {
				if (proc_stmt != null) {
					try {
						proc_stmt.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
					proc_stmt = null;
				}
			}

		}
	

	}

}
