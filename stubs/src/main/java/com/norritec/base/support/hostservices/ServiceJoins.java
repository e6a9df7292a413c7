/*
 * Stand-in for the host framework: the part of the host's configuration that joins a business
 * service called by a name of its own to the page service of the project that implements it (its
 * service schema). Each join names the service, the page service's class, the action the page
 * does its work in, and the element paths its callers send and read ("group/name" for a field in
 * a group, "list/name" for a field of a list's rows, "name=FIELD" where the element does not name
 * the page's field the way PageCalls finds it from the page's field definitions). The request's
 * fields and list rows go to the page's fields (a header field that the request does not give is
 * blank, as the host gives every field of the schema); the answer is the request with each field
 * and list the page gave at its path (or under the field's or list's name), a Bool as the
 * schema's true or false, a money field of the schema that the page left unset as 0.
 */
package com.norritec.base.support.hostservices;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.pagemaintenance.PageDefinition;
import com.norritec.base.support.service.constants.FieldConstant;
import com.norritec.base.support.service.constants.FieldValues;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

final class ServiceJoins {

	/** Service name, page service class, action, the callers' element paths. */
	private static final String[][] JOINS = {
			{ "CMPERDAYCONSMP", "com.norritec.cm.domain.metering.meterReads.businessService.CmGetPerDayConsumption", "read",
					"saId uom=UOM_CD tou=TOU_CD estRegRead=EST_REG_READING" },
			{ "CMPREVMTRRD", "com.norritec.cm.domain.metering.meterReads.businessService.CM_PrevMtrRead", "read",
					"acctId mtrConfId=MTR_CONFIG_ID mrId" },
			{ "CMDSTRBTBALONSA", "com.norritec.cm.domain.collection.businessService.CmDistributeBalOnSaBS", "read",
					"acctId balAmnt=BAL_AMT sopAmnt=SOPAMT mtaxAmnt=MTAXAMT edAmnt=EDAMT lpscAmnt=LPSCAMT fcAmnt=FCAMT "
							+ "acdEAmnt=ACD_EAMT mtSEAmnt=MT_S_EAMT estEAmnt=EST_EAMT fsaAmnt=FSAAMT excAmnt=EXCAMT" },
			{ "CM-TOU-CONCONSUMP", "com.norritec.cm.domain.billing.businessService.CmTOUConcessionalConsumption", "read",
					"masterSaId=SA_ID bsegStartDate=START_DT bsegEndDate=END_DT currTodKvah2122=TOU_CD_1 currTodKvah22530=TOU_CD_2 "
							+ "billDays=BILLED_DAYS clCdval=SQ1 seasonStartDate=SEASON_ST_DATE seasonEndDate charTypeCd "
							+ "operationFlag=OPERATION_FLG rateValidateLbl=VALIDATE_LBL" },
			{ "CmEmailAndSmsSenderOTS", "com.norritec.cm.domain.ccc.interfaces.CmCCCEmailAndSmsSenderOTS", "read",
					"emailOrSMS phone emailId subject content" },
			{ "CmEmailOrSmsSender", "com.norritec.cm.domain.interfaces.CmEmailAndSmsSender", "read", "emailOrSMS phone emailId subject content" },
			{ "CMBLCONSUM", "com.norritec.cm.domain.interfaces.CmBillConsumptionDetOfAccount", "read",
					"accountId StartDate endDate billDetails billDetails/billNumber=BILL_ID billDetails/billedUnits billDetails/unitOfMeasure=UOM" },
			{ "CMCHKSMTPRE-BS", "com.norritec.cm.domain.payment.CmChkSmartMtrPrepaid", "read", "acctId isPrepaidandSMT=STATUS_LBL saId" },
			{ "CmCheckSmartMtr", "com.norritec.cm.domain.payment.CmChkSmartMtr", "read", "acctId isPrepaidandSMT=STATUS_LBL saId" },
			{ "CMAUTOCNC", "com.norritec.cm.domain.billing.CM_AutoCancel", "read",
					"accountId registerReadId=REG_READ_ID saId bsegCancelSwitch=ACTION_BS_CAN_SW bsegStartDate=CM_START_DT" },
			{ "CMLPSC", "com.norritec.cm.domain.billing.CmLpsChargCalculationBusinessService", "read",
					"accountId=CM_ACCOUNT lpcSaType=CM_LPC_SA_TYP_CD more90DaysIntr less91DaysIntr lpcAdjsutmentTypeCurrYear=CM_LPCADJ_TYP_CY_CD "
							+ "lpcAdjsutmentTypePreYear=CM_LPCADJ_TYP_PY_CD lpcAdjsutmentType=CM_LPCADJ_TYPCD completeSw" },
			{ "CM_OSESN_VIO", "com.norritec.cm.domain.rate.CmOffSeasonalViolation", "read", "SaId RegReadDt=READ_DTTM RegValue=REG_READING" },
			{ "CEILLIMIT", "com.norritec.cm.domain.rate.CmCeilingLimitFlag", "read",
					"readDateTime=READ_DTTM registerId=REG_ID servicePointId=SP_ID saId" },
			{ "CM_EXTPAY", "com.norritec.cm.domain.interfaces.CmExternalPayment", "read",
					"ExternalSourceId=EXT_SOURCE_ID ExternalTransmitId=EXT_TRANSMIT_ID TransmitDT=TRANSMIT_DTTM "
							+ "TotTenderControlAmount=TOT_TNDR_CTL_AMT ExternalBatchId=EXT_BATCH_ID ExternalReferenceId=EXT_REFERENCE_ID "
							+ "AccountingDate=ACCOUNTING_DT TenderType=TENDER_TYPE_CD AccountId=CUST_ID MICRId Name=NAME1 "
							+ "CheckNumber=CHECK_NBR MatchTypCode=MATCH_TYPE_CD Response=CM_WK_RESP" },
			{ "CMUPDCASEBS", "com.norritec.cm.domain.newConnection.businessService.CmUpdcase", "change",
					"toDoCaseId=CASE_ID caseCharacteristic=CaseList caseCharacteristic/characteristicType=CHAR_TYPE_CD "
							+ "caseCharacteristic/characteristicValue=CHAR_VAL" },
			{ "CMPROFECCWSS", "com.norritec.cm.domain.billing.businessService.CmProcessFeeForCCFromWss", "read",
					"acctId igstFee=CHAR_FLD1 cgstFee=CHAR_FLD2 sgstFee=CHAR_FLD3 processFee=CHAR_FLD4 totalCharge=CHAR_FLD5" },
			{ "CMPROFEESL", "com.norritec.cm.domain.billing.businessService.CmProcessingFeeSolarRoof", "read",
					"input/acctId output/processFee=CHAR_FLD9" },
			{ "CmGetOustandingAmountJava", "com.norritec.cm.domain.billRevision.newBillRevision.CmGetOutStandingAmount", "read",
					"accountID outstandingAmount=CHAR_FLD1" },
			{ "CMINSTSCHAMTS", "com.norritec.cm.domain.billing.businessService.CmInstSchAmts", "read",
					"input/accountId output/principalAmt=CHAR_FLD1 output/lpsc=CHAR_FLD2 output/totOutStdAmt=CHAR_FLD3 "
							+ "output/processFee=CHAR_FLD5 output/payAmtAfter31=CHAR_FLD6 output/downPayAmt=CHAR_FLD7 output/remAmt=CHAR_FLD8" },
			{ "CmGetCaseStatusService", "com.norritec.cm.domain.wssLoadEnhancement.CmGetCaseStatusService", "read",
					"accountId caseTypeCd=CASE_TYPE_CD caseId=CASE_ID status=CASE_STATUS_CODE remark=ERROR_DESCR" },
			{ "CMGetCustomerInfoDCRC", "com.norritec.cm.domain.billing.businessService.CMGetCustomerInfoDCRC", "read",
					"accountId totalAmountdue=TOT_AMT_DUE" },
			{ "CMWSSLDENCH", "com.norritec.cm.domain.wssLoadEnhancement.CmLoadEnhancementWs", "read",
					"accoutnNo=ACCOUNT_NBR loadUnit securityFee systemLoadingCharges totalCharge=CHAR_FLD4" },
			{ "Cm_MtrConfigTypeReg", "com.norritec.cm.domain.meterReplacement.CmMeterConfigTypeRegDetails", "read",
					"meterConfigurationType=MTR_CONFIG_TY_CD paramList=REG_LIST paramList/seq=READ_SEQ paramList/unitOfMeasure=UOM_CD "
							+ "paramList/timeOfUse=TOU_CD" } };

	private ServiceJoins() {
	}

	/** The service's answer when a join names it; null otherwise. */
	static Document call(Document request) {
		for (String[] join : JOINS) {
			if (join[0].equals(request.getRootElement().getName())) {
				return call(join, request);
			}
		}
		return null;
	}

	private static Document call(String[] join, Document request) {
		AbstractPageMaintenance page;
		try {
			page = Class.forName(join[1]).asSubclass(AbstractPageMaintenance.class).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the page service " + join[1] + " of " + join[0], e);
		}
		PageDefinition definition = PageDefinition.of(page.getClass());
		Map<String, String> paths = paths(join, definition);
		DataElement input = new DataElement();
		read(request.getRootElement(), "", input, paths);
		for (String field : definition.getHeader().getFieldNames()) {
			if (!input.contains(field)) {
				input.put(field, "");
			}
		}
		DataElement output = page.perform(join[2], input);
		for (Map.Entry<String, FieldConstant<?>> field : definition.getBody().getFields().entrySet()) {
			if (field.getValue() instanceof MoneyField && !output.contains(field.getKey())) {
				output.put(field.getKey(), BigDecimal.ZERO);
			}
		}
		Document response = (Document) request.clone();
		write(output, response.getRootElement(), "", paths);
		return response;
	}

	/** Each path of the join with the page's field (or list) it stands for. */
	private static Map<String, String> paths(String[] join, PageDefinition definition) {
		Map<String, String> paths = new LinkedHashMap<String, String>();
		for (String entry : join[3].trim().split("\\s+")) {
			int equals = entry.indexOf('=');
			String path = equals < 0 ? entry : entry.substring(0, equals);
			String field = equals < 0 ? null : entry.substring(equals + 1);
			String parent = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
			String name = path.substring(path.lastIndexOf('/') + 1);
			DataElementDefinition element = paths.containsKey(parent) ? list(definition, paths.get(parent)).getElementDefinition() : null;
			List<String> names = new ArrayList<String>();
			if (element == null) {
				names.addAll(definition.getHeader().getFieldNames());
				names.addAll(definition.getBody().getFieldNames());
				for (ListDefinition list : definition.getBody().getLists()) {
					names.add(list.getName());
				}
			} else {
				names.addAll(element.getFieldNames());
			}
			if (field == null) {
				field = PageCalls.field(names, name);
			}
			if (!names.contains(field)) {
				throw new IllegalStateException("The page service " + join[1] + " has no field for " + path + " of " + join[0]);
			}
			paths.put(path, field);
		}
		return paths;
	}

	private static ListDefinition list(PageDefinition definition, String name) {
		for (ListDefinition list : definition.getBody().getLists()) {
			if (list.getName().equals(name)) {
				return list;
			}
		}
		return null;
	}

	private static void read(Element parent, String prefix, DataElement element, Map<String, String> paths) {
		for (Element child : parent.elements()) {
			String path = prefix + child.getName();
			String field = paths.get(path);
			if (field != null && child.elements().isEmpty()) {
				element.put(field, child.getText());
			} else if (field != null) {
				read(child, path + "/", element.getList(field).newDataElement(), paths);
			} else if (!child.elements().isEmpty()) {
				read(child, path + "/", element, paths);
			}
		}
	}

	private static void write(DataElement element, Element parent, String prefix, Map<String, String> paths) {
		for (Map.Entry<String, Object> field : element.getFields().entrySet()) {
			String text = field.getValue() instanceof Bool ? String.valueOf(((Bool) field.getValue()).isTrue()) : FieldValues.text(field.getValue());
			child(parent, path(paths, prefix, field.getKey()).substring(prefix.length())).setText(text == null ? "" : text);
		}
		for (ItemList<DataElement> list : element.getLists().values()) {
			String path = path(paths, prefix, list.getName());
			String relative = path.substring(prefix.length());
			Element listParent = relative.contains("/") ? child(parent, relative.substring(0, relative.lastIndexOf('/'))) : parent;
			String name = relative.substring(relative.lastIndexOf('/') + 1);
			for (Element old : listParent.elements(name)) {
				listParent.remove(old);
			}
			for (DataElement row : list.getList()) {
				write(row, listParent.addElement(name), path + "/", paths);
			}
		}
	}

	/** The join's path of a field (or list) of the element at the prefix; the field's name there when the join has none. */
	private static String path(Map<String, String> paths, String prefix, String field) {
		for (Map.Entry<String, String> path : paths.entrySet()) {
			if (path.getValue().equals(field) && path.getKey().startsWith(prefix) && prefix.equals(listPrefix(paths, path.getKey()))) {
				return path.getKey();
			}
		}
		return prefix + field;
	}

	/** "list/" for a path of a field of a list's rows, "" for any other. */
	private static String listPrefix(Map<String, String> paths, String path) {
		for (String list : paths.keySet()) {
			if (path.startsWith(list + "/")) {
				return list + "/";
			}
		}
		return "";
	}

	/** The element at the path below the parent, made when it is not there. */
	private static Element child(Element parent, String path) {
		Element current = parent;
		for (String name : path.split("/")) {
			Element next = current.element(name);
			current = next == null ? current.addElement(name) : next;
		}
		return current;
	}
}
