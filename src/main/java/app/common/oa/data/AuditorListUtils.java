package app.common.oa.data;

import android.text.TextUtils;

import com.calvera.oa.hainan.data.model.HistoryAuditRecords;
import com.calvera.oa.hainan.data.model.SignChiefVO;
import com.calvera.oa.hainan.vm.OAPostDocItemNextPointVm;
import com.calvera.oa.hainan.vm.OAPostDocItemProgressVm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the staff picked for a flow step between their transfer form (SignChiefVO, as JSON in
 * intents) and their row models, and approval records into progress rows.
 */
public class AuditorListUtils {

    /**
     * Rows for the staff; each keeps its tick. A transfer id "person_node" (a handler picked for a
     * node) is the row's upload id, and the person's id is the part before the last "_".
     */
    public static List<OAPostDocItemNextPointVm> toItemVmList(List<SignChiefVO> staff) {
        List<OAPostDocItemNextPointVm> vms = new ArrayList<>();
        if (staff != null) {
            for (SignChiefVO vo : staff) {
                String id = vo.getId();
                OAPostDocItemNextPointVm vm = new OAPostDocItemNextPointVm(
                        id != null && id.contains("_") ? id.substring(0, id.lastIndexOf('_')) : id, vo.getName());
                vm.uploadId.set(id);
                vm.check.set(vo.getCheck());
                vms.add(vm);
            }
        }
        return vms;
    }

    public static List<OAPostDocItemNextPointVm> toNextPointVms(List<SignChiefVO> staff) {
        return toItemVmList(staff);
    }

    /** Rows for the staff a server list names (SignChiefVO items). */
    public static List<OAPostDocItemNextPointVm> toNextPoints(List staff) {
        List<SignChiefVO> list = new ArrayList<>();
        if (staff != null) {
            for (Object item : staff) {
                list.add((SignChiefVO) item);
            }
        }
        return toItemVmList(list);
    }

    /** The transfer form of the rows: a row's upload id when it has one, else its id. */
    public static List<SignChiefVO> toSignChiefList(List<OAPostDocItemNextPointVm> vms) {
        List<SignChiefVO> list = new ArrayList<>();
        if (vms != null) {
            for (OAPostDocItemNextPointVm vm : vms) {
                SignChiefVO vo = new SignChiefVO();
                vo.setId(TextUtils.isEmpty(vm.uploadId.get()) ? vm.id.get() : vm.uploadId.get());
                vo.setName(vm.name.get());
                vo.setCheck(vm.check.get());
                list.add(vo);
            }
        }
        return list;
    }

    public static List<SignChiefVO> toSignChiefs(List<OAPostDocItemNextPointVm> vms) {
        return toSignChiefList(vms);
    }

    public static List<SignChiefVO> toModelList(List<OAPostDocItemNextPointVm> vms) {
        return toSignChiefList(vms);
    }

    /** One progress row per record: who, when, what they wrote; highlighted rows when asked. */
    public static List<OAPostDocItemProgressVm> toProgressItems(List<HistoryAuditRecords> records, boolean highlighted) {
        List<OAPostDocItemProgressVm> items = new ArrayList<>();
        if (records != null) {
            for (HistoryAuditRecords record : records) {
                OAPostDocItemProgressVm item = new OAPostDocItemProgressVm();
                item.handlerName.set(TextUtils.isEmpty(record.getBasicPersonName()) ? record.getFlowUserName() : record.getBasicPersonName());
                item.remark.set(record.getRemark());
                item.processTime.set(record.getCreateDate());
                item.highlighted.set(highlighted);
                items.add(item);
            }
        }
        return items;
    }

    /** The local copy of an attachment at the path (an empty path names no file there). */
    public static File getFile(String path) {
        return new File(path == null ? "" : path);
    }
}
