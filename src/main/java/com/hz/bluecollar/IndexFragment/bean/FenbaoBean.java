/*
 * Data holder for a list of subcontracting tasks, filled from a response whose `taskList` array
 * becomes `TaskListBean` entries. Every field is a `String`, so numeric or flag values such as
 * prices, counts and statuses arrive as text and must be parsed by the caller.
 */
package com.hz.bluecollar.IndexFragment.bean;

import java.util.List;

public class FenbaoBean {


    /**
     * One entry per task. Null if the response carries no `taskList`, because nothing initialises
     * it here.
     */
    public List<TaskListBean> taskList;

    /**
     * Static nested class, so instances can be created without an enclosing `FenbaoBean`.
     */
    public static class TaskListBean {



        public String id;
        public String cityId;
        public String contractTemplateId;
        public String city;
        public String province;
        public String provinceId;
        public String companyId;
        public String taskName;
        public String taskTag;
        public String taskPrice;
        public String detailedAddress;
        public String ifShelves;
        public String startTime;
        public String endTime;
        public String demandDescription;
        public String personnelRequirements;
        public String contractorType;
        public String otherInstructions;
        /**
         * The code shown in this document reads `status` and `statusValue` only from the details
         * bean. This list entry just carries both as text.
         */
        public String statusValue;
        public String status;
        public String contractorCount;
        public String designatedContractor;
        /**
         * Held as one string, not a list. Any splitting into user ids is left to the reader of
         * this field.
         */
        public String userIdList;
        public String contractorNumber;
        public String createUserId;
        public String companyName;
        public String createTime;
        public String updateUserId;
        public String updateTime;
        public String delFlag;
        public String paybackName;
        public String contractName;
        public String templateName;
        public String contractStatus;
        public String contractStatusValue;
        public String contractorTypeValue;
        public String ssxPaybackId;
        public String ssxCompanyId;
        public String ssxContractId;
        public String designatedContractorUrl;
    }
}
