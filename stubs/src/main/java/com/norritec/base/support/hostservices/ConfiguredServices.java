/*
 * Stand-in for the host framework: the installation's configuration of the business services and
 * service scripts that the code calls by a name no file of the project implements. Each configured
 * name has a small handler, written from what its callers send and read back, that computes its
 * answer from the database rows and puts it into the request's document (the host answers with the
 * request's document, its output fields filled). A name without a handler, or whose callers read
 * nothing back, is answered with the request unchanged. The handlers are in ConfiguredAccountServices,
 * ConfiguredMeterServices and ConfiguredCaseServices.
 */
package com.norritec.base.support.hostservices;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.dom4j.Document;
import org.dom4j.Element;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.service.constants.FieldValues;
import com.norritec.ccb.domain.common.HostRows;

final class ConfiguredServices {

	/** Configured name -> the handler that fills the request's document (its root element). */
	private static final Map<String, Consumer<Element>> HANDLERS = new HashMap<String, Consumer<Element>>();

	static {
		HANDLERS.put("CMACCTBILLPAYHIST", ConfiguredAccountServices::billPaymentHistory);
		HANDLERS.put("CMGetCurrBillAmt", ConfiguredAccountServices::billAmounts);
		HANDLERS.put("CM-GETPAYOFF", ConfiguredAccountServices::payoffBalance);
		HANDLERS.put("CM-AccountSearchByAccountId", ConfiguredAccountServices::accountSearch);
		HANDLERS.put("CM_WAIVER_DT", ConfiguredAccountServices::waiverData);
		HANDLERS.put("CM-CreatePaymentArrangement", ConfiguredAccountServices::paymentArrangement);
		HANDLERS.put("CmFeeMtrRegFee", ConfiguredAccountServices::meterFee);
		HANDLERS.put("CM-RATE-CAL", ConfiguredAccountServices::rateCalculation);
		HANDLERS.put("CMTRUSTRD", ConfiguredAccountServices::trustReadBill);
		HANDLERS.put("CM_BILL_GEN", ConfiguredAccountServices::generateBill);
		HANDLERS.put("CMPAYUPLOAD", ConfiguredAccountServices::uploadTender);
		HANDLERS.put("CMGETACCTMTRCONFIG", ConfiguredMeterServices::accountsOfConfiguration);
		HANDLERS.put("CM-CILMMTRP", ConfiguredMeterServices::servicePointOfMeter);
		HANDLERS.put("CM_SP_MTR_HIST_A", ConfiguredMeterServices::installConfiguration);
		HANDLERS.put("CM_BRRDDT", ConfiguredMeterServices::billRevisionReadDate);
		HANDLERS.put("CM_CASE_UPDATE", ConfiguredCaseServices::caseTransition);
		HANDLERS.put("CM-GETSTATUS", ConfiguredCaseServices::caseStatus);
		HANDLERS.put("CM_TODOCREATE", ConfiguredCaseServices::createToDo);
		HANDLERS.put("CM-RetrievePartPyToDo", ConfiguredCaseServices::partPaymentToDos);
		HANDLERS.put("CM-OpenHDepCtrl", ConfiguredCaseServices::openDepositControls);
		HANDLERS.put("CMNCWSS", root -> ConfiguredCaseServices.changeApplication(root, "CM_NAMECHANGE_WSS", "NM_CHNG"));
		HANDLERS.put("CMLCWSS", root -> ConfiguredCaseServices.changeApplication(root, "CM_LOADCHANGE_WSS", "LOAD_CHNG"));
		HANDLERS.put("CMNEWCONWSS", ConfiguredCaseServices::newConnectionApplication);
		HANDLERS.put("CMSETPACK", ConfiguredCaseServices::campaignPackage);
		HANDLERS.put("CMORDER", ConfiguredCaseServices::completeOrder);
	}

	private ConfiguredServices() {
	}

	/** The answer of a configured business service or service script: the request, filled by its handler. */
	static Document answer(Document request) {
		Consumer<Element> handler = HANDLERS.get(request.getRootElement().getName());
		if (handler != null) {
			handler.accept(request.getRootElement());
		}
		return request;
	}

	/** The trimmed text of the element at the path ("group/field"), null when there is none or it is blank. */
	static String text(Element root, String path) {
		Element current = root;
		for (String name : path.split("/")) {
			current = current == null ? null : current.element(name);
		}
		String text = current == null ? null : current.getTextTrim();
		return text == null || text.isEmpty() ? null : text;
	}

	/** Sets the field at the path (made when missing) to the value's text: a timestamp as the host's date-time. */
	static Element put(Element root, String path, Object value) {
		Element current = root;
		for (String name : path.split("/")) {
			Element next = current.element(name);
			current = next == null ? current.addElement(name) : next;
		}
		current.setText(value == null ? "" : text(value));
		return current;
	}

	/** A new child element (a list entry) with the fields given as name, value, name, value, ... */
	static Element entry(Element parent, String name, Object... fields) {
		Element entry = parent.addElement(name);
		for (int i = 0; i + 1 < fields.length; i += 2) {
			entry.addElement((String) fields[i]).setText(fields[i + 1] == null ? "" : text(fields[i + 1]));
		}
		return entry;
	}

	/** A date column's value (H2 gives a timestamp for an Oracle DATE) as yyyy-MM-dd. */
	static String date(Object value) {
		return value instanceof Timestamp ? ((Timestamp) value).toLocalDateTime().toLocalDate().toString() : value == null ? null : value.toString();
	}

	private static String text(Object value) {
		if (value instanceof Timestamp) {
			return new DateTime(((Timestamp) value).toLocalDateTime()).toString();
		}
		if (value instanceof java.math.BigDecimal) {
			return ((java.math.BigDecimal) value).toPlainString();
		}
		return FieldValues.text(value).trim();
	}

	static List<Object[]> rows(String sql, Object... parameters) {
		return HostRows.rows(sql, parameters);
	}

	static void execute(String sql, Object... values) {
		BusinessObjectDocuments.execute(sql, values);
	}

	static FrameworkSession session() {
		return (FrameworkSession) SessionHolder.getSession();
	}
}
