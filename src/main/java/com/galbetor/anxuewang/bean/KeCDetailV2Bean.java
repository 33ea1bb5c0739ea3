/*
 * Describes a three-level tree of catalog nodes: the top object, its ChildrenBeanX list, and each
 * of those holding a ChildrenBean list. ChildrenBean has no children field, so the types
 * themselves stop nesting there. All three levels carry the same thirteen scalar fields with the
 * same types. The three classes share no supertype besides Object, so code that handles nodes
 * alike must still be written or cast for each class. Nothing is computed: every accessor reads or
 * writes one field directly, and lists are stored and returned by reference.
 */
package com.galbetor.anxuewang.bean;

import java.util.List;

public class KeCDetailV2Bean
{

    /**
     * Primitive int fields default to 0 and float to 0.0, so a count or progress that was never
     * set cannot be told apart from a real zero.
     */
    private int wareCount;
    private String wareType;
    private int id;
    private String name;
    private int pid;
    private int catalogIndex;
    /**
     * courseId is typed Object, so callers get whatever instance was set and must check its
     * runtime type before casting; a wrong cast throws ClassCastException.
     */
    private Object courseId;
    private String wareId;
    /**
     * Stored as float, so comparing it for equality with a double literal can mislead: 0.1f == 0.1
     * is false, because 0.1f widened to double differs from 0.1.
     */
    private float wareProgress;
    private int catalogType;
    private int avTime;
    private int studyHour;
    private int sectionCount;
    /**
     * Null until setChildren is called; getChildren then hands back that same list, not a copy, so
     * changes made through it alter this node's children.
     */
    private List<ChildrenBeanX> children;

    public int getWareCount()
    {
        return wareCount;
    }

    /**
     * No check ties wareCount to the number of entries in children, so the two can disagree if
     * they are set separately.
     */
    public void setWareCount(int wareCount)
    {
        this.wareCount = wareCount;
    }

    public String getWareType()
    {
        return wareType;
    }

    public void setWareType(String wareType)
    {
        this.wareType = wareType;
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getPid()
    {
        return pid;
    }

    public void setPid(int pid)
    {
        this.pid = pid;
    }

    public int getCatalogIndex()
    {
        return catalogIndex;
    }

    public void setCatalogIndex(int catalogIndex)
    {
        this.catalogIndex = catalogIndex;
    }

    public Object getCourseId()
    {
        return courseId;
    }

    /**
     * Any object, including null, is accepted and stored as is.
     */
    public void setCourseId(Object courseId)
    {
        this.courseId = courseId;
    }

    public String getWareId()
    {
        return wareId;
    }

    public void setWareId(String wareId)
    {
        this.wareId = wareId;
    }

    public float getWareProgress()
    {
        return wareProgress;
    }

    /**
     * Accepts any float, including negative values or NaN; no range is enforced.
     */
    public void setWareProgress(float wareProgress)
    {
        this.wareProgress = wareProgress;
    }

    public int getCatalogType()
    {
        return catalogType;
    }

    public void setCatalogType(int catalogType)
    {
        this.catalogType = catalogType;
    }

    public int getAvTime()
    {
        return avTime;
    }

    public void setAvTime(int avTime)
    {
        this.avTime = avTime;
    }

    public int getStudyHour()
    {
        return studyHour;
    }

    public void setStudyHour(int studyHour)
    {
        this.studyHour = studyHour;
    }

    public int getSectionCount()
    {
        return sectionCount;
    }

    /**
     * sectionCount is likewise independent of the children list size: a node may report 5 while
     * holding 2 children.
     */
    public void setSectionCount(int sectionCount)
    {
        this.sectionCount = sectionCount;
    }

    public List<ChildrenBeanX> getChildren()
    {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children)
    {
        this.children = children;
    }

    /**
     * Middle level of the tree, with the same scalar fields as the outer class, but its children
     * are ChildrenBean, one level further down.
     */
    public static class ChildrenBeanX
    {
        private int wareCount;
        private String wareType;
        private int id;
        private String name;
        private int pid;
        /**
         * catalogIndex is an int at every level, and sorting siblings by it is left to the caller,
         * since the lists keep whatever order they were given in.
         */
        private int catalogIndex;
        /**
         * Same Object typing as the outer courseId, so the same runtime type check applies at this
         * level.
         */
        private Object courseId;
        private String wareId;
        private float wareProgress;
        private int catalogType;
        private int avTime;
        private int studyHour;
        private int sectionCount;
        /**
         * Holds the bottom-level nodes; as with the outer list, the getter exposes the stored list
         * itself and returns null until a list is set.
         */
        private List<ChildrenBean> children;

        public int getWareCount()
        {
            return wareCount;
        }

        public void setWareCount(int wareCount)
        {
            this.wareCount = wareCount;
        }

        public String getWareType()
        {
            return wareType;
        }

        public void setWareType(String wareType)
        {
            this.wareType = wareType;
        }

        public int getId()
        {
            return id;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public String getName()
        {
            return name;
        }

        public void setName(String name)
        {
            this.name = name;
        }

        public int getPid()
        {
            return pid;
        }

        public void setPid(int pid)
        {
            this.pid = pid;
        }

        public int getCatalogIndex()
        {
            return catalogIndex;
        }

        public void setCatalogIndex(int catalogIndex)
        {
            this.catalogIndex = catalogIndex;
        }

        public Object getCourseId()
        {
            return courseId;
        }

        public void setCourseId(Object courseId)
        {
            this.courseId = courseId;
        }

        public String getWareId()
        {
            return wareId;
        }

        public void setWareId(String wareId)
        {
            this.wareId = wareId;
        }

        public float getWareProgress()
        {
            return wareProgress;
        }

        public void setWareProgress(float wareProgress)
        {
            this.wareProgress = wareProgress;
        }

        public int getCatalogType()
        {
            return catalogType;
        }

        public void setCatalogType(int catalogType)
        {
            this.catalogType = catalogType;
        }

        public int getAvTime()
        {
            return avTime;
        }

        public void setAvTime(int avTime)
        {
            this.avTime = avTime;
        }

        public int getStudyHour()
        {
            return studyHour;
        }

        public void setStudyHour(int studyHour)
        {
            this.studyHour = studyHour;
        }

        public int getSectionCount()
        {
            return sectionCount;
        }

        public void setSectionCount(int sectionCount)
        {
            this.sectionCount = sectionCount;
        }

        public List<ChildrenBean> getChildren()
        {
            return children;
        }

        public void setChildren(List<ChildrenBean> children)
        {
            this.children = children;
        }

        /**
         * Leaf level: it declares no children field, so a tree built from these types stops here,
         * three levels deep.
         */
        public static class ChildrenBean
        {
            private int wareCount;
            private String wareType;
            private int id;
            private String name;
            private int pid;
            private int catalogIndex;
            private Object courseId;
            private String wareId;
            private float wareProgress;
            private int catalogType;
            private int avTime;
            private int studyHour;
            /**
             * Without a children field, sectionCount and wareCount are plain values on a leaf and
             * are not sizes of anything it holds.
             */
            private int sectionCount;

            public int getWareCount()
            {
                return wareCount;
            }

            public void setWareCount(int wareCount)
            {
                this.wareCount = wareCount;
            }

            public String getWareType()
            {
                return wareType;
            }

            public void setWareType(String wareType)
            {
                this.wareType = wareType;
            }

            public int getId()
            {
                return id;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public String getName()
            {
                return name;
            }

            public void setName(String name)
            {
                this.name = name;
            }

            public int getPid()
            {
                return pid;
            }

            public void setPid(int pid)
            {
                this.pid = pid;
            }

            public int getCatalogIndex()
            {
                return catalogIndex;
            }

            public void setCatalogIndex(int catalogIndex)
            {
                this.catalogIndex = catalogIndex;
            }

            public Object getCourseId()
            {
                return courseId;
            }

            public void setCourseId(Object courseId)
            {
                this.courseId = courseId;
            }

            public String getWareId()
            {
                return wareId;
            }

            public void setWareId(String wareId)
            {
                this.wareId = wareId;
            }

            public float getWareProgress()
            {
                return wareProgress;
            }

            public void setWareProgress(float wareProgress)
            {
                this.wareProgress = wareProgress;
            }

            public int getCatalogType()
            {
                return catalogType;
            }

            public void setCatalogType(int catalogType)
            {
                this.catalogType = catalogType;
            }

            public int getAvTime()
            {
                return avTime;
            }

            public void setAvTime(int avTime)
            {
                this.avTime = avTime;
            }

            public int getStudyHour()
            {
                return studyHour;
            }

            public void setStudyHour(int studyHour)
            {
                this.studyHour = studyHour;
            }

            public int getSectionCount()
            {
                return sectionCount;
            }

            public void setSectionCount(int sectionCount)
            {
                this.sectionCount = sectionCount;
            }
        }
    }
}
