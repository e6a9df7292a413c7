/*
 * Holds the numbers of the interface messages and gives the other classes in this package access
 * to the message lookups. The overriding methods only call super, but declaring them here makes
 * these protected lookups reachable from package code, such as the static methods of
 * InterfaceMessageRepository. requiredPhoneLength builds a declarative template rather than a
 * finished message.
 */
package com.norritec.cm.domain.common;

import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.AbstractMessageRepository;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

/**
 * Base repository bound to message category MESSAGE_CATEGORY (95001) through the constructor.
 */
public class InterfaceMessages extends AbstractMessageRepository {

    /**
     * Passed to the superclass in the constructor; every number below is looked up within this
     * category.
     */
    public static final int MESSAGE_CATEGORY = 95001;
    public static final int XAI_EXTPAY_REQ_MISSING = 90217;
    public static final int ACCT_ID_INVALID = 90433;
    public static final int DIVS_NOT_MATCH = 90121;
    public static final int CHARTYPE_NOTFOUND = 90813;
    public static final int XAI_REQ_FIELD_MISSING = 90214;
    public static final int XAI_DMSREQ_FIELD_MISSING = 90215;
    public static final int XAI_INT_CONSTRAINT_VIOLATED = 90216;
    public static final int XAI_FIELD_NOTFOUND = 15801;
    public static final int XAI_INVALID_BILL = 15802;
    public static final int XAI_SERVICEPOINT_REQUIRED = 15803;
    public static final int SMS_MSG_BYBILLID = 15804;
    public static final int SMS_MSG_BYBILLID_NEXT = 15805;
    public static final int SMS_MSG_BYPAYMENTEVENTID = 15806;
    public static final int SMS_MSG_BYPAYMENTEVENTID_NEXT = 15807;
    public static final int METER_READ_VAL = 15808;
    /**
     * Created lazily on the first requiredPhoneLength call and kept for the life of the class.
     */
    private static InterfaceMessageRepository instance;

    private static InterfaceMessageRepository getInstance() {
        if (instance == null) {
            instance = new InterfaceMessageRepository();
        }
        return instance;
    }

    /**
     * Returns the declarative template for message 15801, the same number as XAI_FIELD_NOTFOUND,
     * with the offending property name as its only parameter.
     */
    public static ServerMessageTemplate requiredPhoneLength(final String phlen) {

        final ServerMessageParameter[] messageParms =
                { ServerMessageParameter.OFFENDING_PROPERTY_NAME };
        return getInstance().getDeclarativeMessage(15801, messageParms);
    }

    public InterfaceMessages() {
        super(MESSAGE_CATEGORY);
    }

    @Override
    protected MessageCategory_Id getCategoryId() {

        return super.getCategoryId();
    }

    @Override
    protected ServerMessageTemplate getDeclarativeMessage(int messageId,
            ServerMessageParameter[] messageParms) {

        return super.getDeclarativeMessage(messageId, messageParms);
    }

    @Override
    protected ServerMessage getMessage(int messageId, MessageParameters parameters) {

        return super.getMessage(messageId, parameters);
    }

    @Override
    protected ServerMessage getMessage(int messageId) {

        return super.getMessage(messageId);
    }

}
