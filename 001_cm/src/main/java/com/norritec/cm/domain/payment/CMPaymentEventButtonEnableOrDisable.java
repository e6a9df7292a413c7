/*
 * Decides whether the current user matches a payment event's tender source and returns the answer
 * as the text "true" or "false" in ACCT_ID. It reads the tender source code of the tender control
 * behind the event's tenders. It then compares that code with each CM-TNDR characteristic value
 * stored for the active user. The results of each step are held in instance fields, which read
 * fills in order before building the element.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.cm.domain.interfaces.CmExternalPayment;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CMPaymentEventButtonEnableOrDisable extends CMPaymentEventButtonEnableOrDisable_Gen{
    /**
     * Log entries go under the CmExternalPayment logger name rather than this class's.
     */
    public static Logger logger = LoggerFactory.getLogger(CmExternalPayment.class);
    DataElement rootElement;
    String tenderControlflg;
    String paymentEventId,custDetailQuery;
    String userQuery;
    PreparedStatement custDetail = null,userDetail=null;
    SQLResultRow firstRow = null;
    String divisionCodeVal = null;
    /**
     * Starts false and is only ever assigned true inside read; read does not reset it.
     */
    boolean sameUser = false;
    
    @Override
    protected DataElement read(PageHeader pageHeader) throws ApplicationError {
        rootElement = new DataElement();
        paymentEventId = getInputHeader().get(CMPaymentEventButtonEnableOrDisable_Gen.STRUCTURE.HEADER.PAY_EVENT_ID);
        // A null or empty header skips both queries and returns the current sameUser value, which
        // is false unless an earlier call set it.
        if(paymentEventId != null&&!paymentEventId.equalsIgnoreCase("")) {
        custDetailQuery = null;
        //1.To fetch the tender source code of the payment event's tender control
        // Query To fetch TNDR_SOURCE_CD -- ci_tndr_ctl & ci_pay_tndr table
        custDetailQuery = "SELECT TNDR_SOURCE_CD FROM ci_tndr_ctl WHERE tndr_ctl_id IN(SELECT tndr_ctl_id FROM CI_PAY_TNDR WHERE PAY_EVENT_ID=:payId)";
        custDetail = createPreparedStatement(custDetailQuery);
        custDetail.bindId("payId", new PaymentEvent_Id(paymentEventId));
        tenderControlflg = null;
        // The subquery can match several tender controls, but only the first returned row's source
        // code is used.
        firstRow = custDetail.firstRow();
        if(notNull(firstRow)) {
        	tenderControlflg = firstRow.getString("TNDR_SOURCE_CD");
        	logger.info("<<<TenderControl Id >>> :" + tenderControlflg);
        }
        
        //2.To fetch the user's tender values from SC_USER_CHAR 
        // Query To fetch ADHOC_CHAR_VAL -- sc_user_char table || CHAR_TYPE_CD = 'CM-TNDR' &  USER_ID
        userQuery = "SELECT ADHOC_CHAR_VAL FROM SC_USER_CHAR WHERE CHAR_TYPE_CD='CM-TNDR' AND USER_ID=:userId";
        userDetail = createPreparedStatement(userQuery);
        // The user id comes from the active session context, not from the page header.
        userDetail.bindId("userId",getActiveContextUser().getId());
        List<SQLResultRow> userList =userDetail.list();
        for (SQLResultRow row:userList){
        // Each value is trimmed and compared ignoring case, so a stored " cash " matches a source
        // code "CASH". Any one matching row is enough to set sameUser.
        String userTenderFlag = row.get("ADHOC_CHAR_VAL").toString().trim();
        	if (tenderControlflg != null && tenderControlflg.equalsIgnoreCase(userTenderFlag)) {
                sameUser = true;
                logger.info("<<<TNDR_CTL_ID EQUALS TO ADHOC_CHAR_VAL>>>");
        	}
        }
        // The boolean is returned as text, for example "true" when some user value matched the
        // tender source code.
        rootElement.put(STRUCTURE.ACCT_ID, String.valueOf(sameUser));
        
        } else {
    	   rootElement.put(STRUCTURE.ACCT_ID, String.valueOf(sameUser));
        }
        return rootElement;
    }

}
