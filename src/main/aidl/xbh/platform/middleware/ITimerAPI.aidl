package xbh.platform.middleware;

import xbh.platform.middleware.entity.EntityTimerTask;

interface ITimerAPI {
    boolean addTask(in EntityTimerTask task);

    boolean updateTask(in EntityTimerTask task);

    boolean deleteAllTasks();

    boolean deleteTaskById(int id);

    EntityTimerTask getTaskById(int id);

    List<EntityTimerTask> getTasksByGroupId(int group);

    List<EntityTimerTask> getAllTinmerTasks();
}
