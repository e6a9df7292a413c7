/*
 * Stand-in for the host framework: what the host's business objects do beyond storing their
 * entity's row (EntityBusinessObjects). A row added without its creation date-time (CRE_DTTM)
 * takes the session's date-time; a field activity added without a status is pending. A case
 * added without a status takes the initial status of its case type (condition INIT, the lowest
 * sort sequence), and a case's condition follows its status when that is added or changed (a
 * final status closed, any other open). An off-cycle bill generator keeps the service agreements
 * of its saList (C1_OFFCYC_BGEN_SA), and in status COMPLETE generates and completes its bill
 * (OffCycleBills); an order whose request says
 * isActionComplete is completed (Orders).
 */
package com.norritec.base.support.hostservices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator;
import com.norritec.ccb.domain.billing.offCycleBillGenerator.entity.OffCycleBillGenerator_Id;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.Order_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

final class BusinessObjectRules {

	private BusinessObjectRules() {
	}

	/** Before an entity is added (add) or changed from a business object's data (columns). */
	static void beforeWrite(Class<?> entity, DataElement data, boolean add) {
		if (add && EntityBusinessObjects.columns(EntityMetadata.of(entity)).contains("CRE_DTTM") && blank(data.get("CRE_DTTM"))) {
			data.put("CRE_DTTM", ((FrameworkSession) SessionHolder.getSession()).getSystemDateTime().toString());
		}
		if (add && entity == FieldActivity.class && blank(data.get("FA_STATUS_FLG"))) {
			data.put("FA_STATUS_FLG", FieldActivityStatusLookup.constants.PENDING.trimmedValue());
		}
		if (entity == ToDoCase.class && data.get("CASE_TYPE_CD") != null) {
			if (add && blank(data.get("CASE_STATUS_CD"))) {
				Map<String, Object> match = new LinkedHashMap<String, Object>();
				match.put("CASE_TYPE_CD", data.get("CASE_TYPE_CD"));
				match.put("STATUS_COND_FLG", "INIT");
				List<Map<String, Object>> initial = EntityBusinessObjects.rows("CI_CASE_STATUS", match, "SORT_SEQ5, CASE_STATUS_CD");
				if (!initial.isEmpty()) {
					data.put("CASE_STATUS_CD", EntityBusinessObjects.text(initial.get(0).get("CASE_STATUS_CD")));
				}
			}
			if (blank(data.get("CASE_COND_FLG")) && !blank(data.get("CASE_STATUS_CD"))) {
				Map<String, Object> match = new LinkedHashMap<String, Object>();
				match.put("CASE_TYPE_CD", data.get("CASE_TYPE_CD"));
				match.put("CASE_STATUS_CD", data.get("CASE_STATUS_CD"));
				List<Map<String, Object>> status = EntityBusinessObjects.rows("CI_CASE_STATUS", match, "CASE_STATUS_CD");
				boolean closed = !status.isEmpty() && "FINL".equals(EntityBusinessObjects.text(status.get(0).get("STATUS_COND_FLG")));
				data.put("CASE_COND_FLG", closed ? "CLSD" : "OPEN");
			}
		}
	}

	/** After a business object wrote its entity's row (the row's key, the request with the data area kept before it). */
	static void afterWrite(Class<?> entity, String key, Document request) {
		if (entity == OffCycleBillGenerator.class) {
			OffCycleBillGenerator generator = new OffCycleBillGenerator_Id(key).getEntity();
			for (String saId : OffCycleBills.saIds(request.getRootElement(), new ArrayList<String>())) {
				BusinessObjectDocuments.execute("merge into C1_OFFCYC_BGEN_SA (OFFCYC_BGEN_ID, SA_ID) key (OFFCYC_BGEN_ID, SA_ID) values (?, ?)", key, saId);
			}
			if (OffCycleBills.COMPLETE.equals(generator.getStatus() == null ? null : generator.getStatus().trim())) {
				OffCycleBills.complete(generator, request.getRootElement());
			}
		}
		if (entity == Order.class && "true".equalsIgnoreCase(request.getRootElement().elementTextTrim("isActionComplete"))) {
			Orders.complete(new Order_Id(key).getEntity());
		}
	}

	private static boolean blank(Object value) {
		return value == null || value.toString().trim().isEmpty();
	}
}
