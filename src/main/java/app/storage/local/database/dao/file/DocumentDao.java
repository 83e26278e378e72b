package app.storage.local.database.dao.file;

import com.quarevo.scan.zhenguang.ui.document.bean.FileDaoBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending data access for FileDaoBean rows; each method returns its result through the
 * continuation or a suspension marker, so the Object return type carries no value itself.
 */
public interface DocumentDao {

    public Object findById(int id, Continuation<? super FileDaoBean> continuation);

    public Object insert(FileDaoBean fileDaoBean, Continuation<? super Unit> continuation);

    /**
     * The Long delivered is the row id assigned to the inserted bean.
     */
    public Object insertReturnId(FileDaoBean fileDaoBean, Continuation<? super Long> continuation);

    public Object getAll(Continuation<? super List<FileDaoBean>> continuation);

    public Object delete(FileDaoBean fileDaoBean, Continuation<? super Unit> continuation);


}
