package app.model;

import java.util.List;

public class NamedItem {
    public String key;
    public String name;
    public UriEntry thumbnail;
    public List<UriEntry> images;

    @Override
    public boolean equals(Object obj) {
        try {
            NamedItem entry = (NamedItem) obj;
            // Items match by name ignoring case. Key, thumbnail and images are not compared.
            return name.equalsIgnoreCase(entry.name);
        }catch (ClassCastException e){
            e.printStackTrace();
            return super.equals(obj);
        }
    }
}
