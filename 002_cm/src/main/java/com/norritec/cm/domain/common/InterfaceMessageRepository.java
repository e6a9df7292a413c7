/*
 * Builds ServerMessage objects, or message text, for the message numbers declared in
 * InterfaceMessages. Every static method takes the one shared repository from getInstance, adds
 * its arguments to a MessageParameters in order, and looks the message up by number in category
 * 95001, which the inherited constructor sets.
 */
package com.norritec.cm.domain.common;

import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

public class InterfaceMessageRepository extends InterfaceMessages {

    /**
     * Created on the first getInstance call and reused afterwards; it is a separate field from the
     * private instance held by InterfaceMessages.
     */
    private static InterfaceMessageRepository instance;

    static InterfaceMessageRepository getInstance() {
        if (instance == null) {
            instance = new InterfaceMessageRepository();
        }
        return instance;
    }

    /**
     * The field name fills the message's only parameter; the methods below repeat this
     * one-parameter pattern.
     */
    public static ServerMessage xaiFieldNotFound(final String fieldName) {
        MessageParameters p = new MessageParameters();
        p.addField(fieldName);
        InterfaceMessageRepository repo = getInstance();
        return repo.getMessage(XAI_FIELD_NOTFOUND, p);
    }

    public static ServerMessage xaiInvalidBill(final String billId) {
        MessageParameters p = new MessageParameters();
        p.addField(billId);
        InterfaceMessageRepository repo = getInstance();
        return repo.getMessage(XAI_INVALID_BILL, p);
    }

    /**
     * Looks up XAI_SERVICEPOINT_REQUIRED (15803) with the service point id as its parameter.
     */
    public static ServerMessage xaiServicePointNotFound(final String servicePointId) {
        MessageParameters p = new MessageParameters();
        p.addField(servicePointId);
        InterfaceMessageRepository repo = getInstance();
        return repo.getMessage(XAI_SERVICEPOINT_REQUIRED, p);
    }

    public static ServerMessage xaiExtPaymantReqMissing(final String errorString) {
        MessageParameters p = new MessageParameters();
        p.addField(errorString);
        InterfaceMessageRepository repo = getInstance();
        return repo.getMessage(XAI_EXTPAY_REQ_MISSING, p);
    }

    /**
     * Takes no parameters, so the one-argument getMessage overload is used.
     */
    public static ServerMessage accountIdInvalid() {
        InterfaceMessageRepository repository = InterfaceMessageRepository.getInstance();
        return repository.getMessage(ACCT_ID_INVALID);
    }

    public static ServerMessage divisionsNotMatching() {
        InterfaceMessageRepository repo = InterfaceMessageRepository.getInstance();
        return repo.getMessage(DIVS_NOT_MATCH);
    }

    public static ServerMessage charNotFound(final String charId) {
        MessageParameters p = new MessageParameters();
        p.addField(charId);
        InterfaceMessageRepository repo = getInstance();
        return repo.getMessage(CHARTYPE_NOTFOUND, p);
    }

    public static ServerMessage xaiRequiredFiledMissing(final String errorString) {
        MessageParameters parms = new MessageParameters();
        parms.addField(errorString);
        InterfaceMessageRepository repo = getInstance();
        return repo.getMessage(XAI_REQ_FIELD_MISSING, parms);
    }

    /**
     * Joins two messages. The first three arguments fill SMS_MSG_BYBILLID, the fourth alone fills
     * SMS_MSG_BYBILLID_NEXT, and the second text is appended directly after the first with no
     * separator. For example, if the first text is "A B C." and the second is "D", the result is
     * "A B C.D". String.valueOf turns a null first text into "null".
     */
    public static String billCompByBillId(final String first, final String second,
            final String third, final String fourth) {
        MessageParameters p = new MessageParameters();
        p.addField(first);
        p.addField(second);
        p.addField(third);
        InterfaceMessageRepository repo = getInstance();
        MessageParameters nextParms = new MessageParameters();
        nextParms.addField(fourth);
        String msg = repo.getMessage(SMS_MSG_BYBILLID, p).getMessageText();
        String msg_next = repo.getMessage(SMS_MSG_BYBILLID_NEXT, nextParms).getMessageText();
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        sb.append(msg_next);
        return sb.toString();
    }

    /**
     * Unlike the bill id variant, both messages receive the same three-parameter object, so the
     * second message gets the same values in the same order.
     */
    public static String billCompByPaymentEventId(final String first, final String second, final String third) {
        MessageParameters p = new MessageParameters();
        p.addField(first);
        p.addField(second);
        p.addField(third);
        InterfaceMessageRepository repo = getInstance();
        String msg = repo.getMessage(SMS_MSG_BYPAYMENTEVENTID, p).getMessageText();
        String msg_next = repo.getMessage(SMS_MSG_BYPAYMENTEVENTID_NEXT, p).getMessageText();
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        sb.append(msg_next);
        return sb.toString();
    }

    public static ServerMessage currentMeterRead(String charId) {
    	MessageParameters p = new MessageParameters();
    	p.addField(charId);
    	InterfaceMessageRepository repo = InterfaceMessageRepository.getInstance();
    	return repo.getMessage(METER_READ_VAL, p);
    }
}
